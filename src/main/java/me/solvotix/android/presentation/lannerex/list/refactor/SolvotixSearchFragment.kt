/*
 * Runs the search list screen, whose work is started in onViewCreated. That method blackens the
 * status bar, sets up the binding and launches coroutines tied to the view lifecycle. These watch
 * search state, queries, load state and list mode, and also pick up date ranges chosen in the
 * activity-scoped shared view model. Each date range becomes a SetDatePeriod intention for the
 * fragment's own search view model. Package helpers reach that view model through
 * getSearchViewModel and use the internal adapter and auto-scroller fields. The shared selection
 * is reset after each range is applied and again when the view is destroyed.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentSolvotixSearchBinding
import me.solvotix.android.domain.model.DateRange
import me.solvotix.android.presentation.SolvotixSharedViewModel
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.LocationsSolvotixListAdapter
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.SolvotixListAdapter
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.lannerex.list.refactor.utils.SolvotixListAutoScroller
import me.solvotix.android.presentation.lannerex.list.refactor.utils.itemanimator.SolvotixListItemAnimator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import lannerex.list.search.LoadStateLifecycleCollector
import lannerex.list.search.SolvotixSearchIntentionListener
import lannerex.list.search.observeSearchState
import lannerex.list.search.SearchBindingInitializer
import lannerex.list.search.SearchQueryLifecycleCollector

class SolvotixSearchFragment :
    BaseFragment<FragmentSolvotixSearchBinding>() {

    companion object {

        private const val SOLVOTIX_LIST_EMPTY_ITEM_COUNT = 3
        /**
         * 86,400,000 ms; the L suffix makes the product a Long, so adding it to a start time uses
         * Long arithmetic.
         */
        private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L
    }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSolvotixSearchBinding
        get() = FragmentSolvotixSearchBinding::inflate

    /**
     * Koin's viewModel is scoped to this fragment, while sharedViewModel resolves the instance
     * held by the host activity.
     */
    private val searchViewModel by viewModel<SolvotixSearchViewModel>()

    private val sharedViewModel by sharedViewModel<SolvotixSharedViewModel>()

    private val locationCountInfoAdapter by inject<LocationsSolvotixListAdapter>()

    internal val solvotixListAutoScroller by inject<SolvotixListAutoScroller>()

    /**
     * inject is lazy, so this parameter block runs only on first access, which also triggers
     * injection of locationCountInfoAdapter.
     */
    internal val solvotixListAdapter by inject<SolvotixListAdapter> {
        parametersOf(
            locationCountInfoAdapter,
            SearchFragmentViewLifecycleOwnerGetter(this),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The colour is set on every view creation, and nothing in this class puts it back.
        activity?.let { activity ->
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.black)
        }

        withBinding(
            block = SearchBindingInitializer(fragment = this),
        )

        // Each collector gets its own coroutine, so a collection that keeps suspending cannot hold
        // up the ones after it.
        viewLifecycleOwner.lifecycleScope.launch { observeSearchState() }

        viewLifecycleOwner.lifecycleScope.launch { SearchQueryLifecycleCollector(fragment = this@SolvotixSearchFragment).collect() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchViewModel.listMode.collect { solvotixListMode ->
                    binding?.solvotixListRecyclerView?.itemAnimator = when (solvotixListMode) {
                        SolvotixSearchViewModel.ListMode.ITEMS -> DefaultItemAnimator()
                        SolvotixSearchViewModel.ListMode.GROUPED_ITEMS -> SolvotixListItemAnimator()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch { LoadStateLifecycleCollector(fragment = this@SolvotixSearchFragment).collect() }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.selectedRangeLD
                    .asFlow()
                    .filterNotNull()
                    .map { dateRange ->
                        // A range with only a start date covers one day from that start.
                        return@map if (dateRange.startDate == null || dateRange.endDate != null) {
                            // A range without a start, or with both ends set, passes through
                            // unchanged, even when both are null.
                            dateRange
                        } else {
                            // Example: a start of 1,000 with no end becomes the range 1,000 to
                            // 86,401,000.
                            DateRange(startDate = dateRange.startDate, endDate = dateRange.startDate + DAY_IN_MILLIS)
                        }
                    }
                    .map { dateRange ->
                        SolvotixListIntention.SetDatePeriod(datePeriod = dateRange)
                    }
                    .onEach(getSearchViewModel()::accept)
                    .collect {
                        // asFlow sends the LiveData's current value to each new collector, so
                        // resetting after each accepted range keeps a restart from sending the
                        // same range again.
                        sharedViewModel.resetSelectedRange()
                    }
            }
        }

        setupDefaultObservers(searchViewModel)

        solvotixListAdapter.onIntention = SolvotixSearchIntentionListener(searchFragment = this)
    }

    override fun onDestroyView() {
        // This runs before super, so the shared selection is cleared before the base class tears
        // the view down.
        sharedViewModel.resetSelectedRange()

        super.onDestroyView()
    }

    /**
     * The view model property is private, so the text watcher and other package helpers read it
     * through this accessor.
     */
    internal fun getSearchViewModel(): SolvotixSearchViewModel {

        return searchViewModel
    }
}
