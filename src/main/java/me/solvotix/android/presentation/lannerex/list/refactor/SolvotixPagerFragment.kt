/*
 * Hosts a tabbed ViewPager2 with one tab per SolvotixListDatetimePeriod, and passes date ranges
 * picked through the shared view model on to the pages. While the view is started, each non-null
 * range from selectedRangeLD is widened to one day if it has only a start. It is then sent to the
 * unique or the general period flow, depending on the page last selected, and reset in the view
 * model. The page callback keeps selectedPeriod current for that routing, and mapToTabTitle and
 * setTabTitle turn ranges into tab labels, falling back to each period's default name.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.databinding.FragmentLannerexMainBinding
import me.solvotix.android.domain.model.DateRange
import me.solvotix.android.presentation.SolvotixSharedViewModel
import me.solvotix.android.presentation.lannerex.LannerexRouter
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixPageComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import lannerex.list.search.observeConfigurableTitle
import lannerex.list.search.SolvotixPagerSetupLambda
import lannerex.list.search.observeUniqueTitle

class SolvotixPagerFragment : BaseFragment<FragmentLannerexMainBinding>(), SolvotixPageComponentProvider {

    private val sharedViewModelLazy = sharedViewModel<SolvotixSharedViewModel>()
    private val dateHelperLazy = inject<DateHelper>()
    /**
     * Null until the first onPageSelected call; while it is null, incoming ranges go to
     * selectedDatePeriod.
     */
    private val selectedPeriod = MutableStateFlow<SolvotixListDatetimePeriod?>(null)
    private val pageChangeCallback = PageChangeCallback()

    /**
     * Exposed through SolvotixPageComponentProvider; receives ranges that arrive while any page
     * other than UniqueConfigurablePeriod is selected.
     */
    override val selectedDatePeriod = MutableStateFlow<DateRange?>(null)
    /**
     * Receives ranges only while the UniqueConfigurablePeriod page is selected.
     */
    override val selectedUniqueProxxingsDatePeriod = MutableStateFlow<DateRange?>(null)

    internal var isPendingRefresh: Boolean = false

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLannerexMainBinding
        get() = FragmentLannerexMainBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        // The same reset runs after every range consumed in onViewCreated; here it runs before
        // super.onCreate, ahead of any view collection.
        sharedViewModelLazy.value.resetSelectedRange()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.lannerex_main_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> navigateWithOptions(LannerexRouter.PrxxingToSearchFragment.navDirections)
            R.id.action_open_map -> navigateWithOptions(LannerexRouter.LannerexToMap.navDirections)
        }
        // Returns true for every item, including ids not matched above.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(SolvotixPagerSetupLambda(this))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view starts again, and asFlow
            // then delivers the LiveData's current value again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModelLazy.value.selectedRangeLD
                    .asFlow()
                    .filterNotNull()
                    .map { range ->
                        val startDate = range.startDate
                        // Only a range with a start and no end is widened; for example, a start of
                        // 1,000 ms gives an end of 86,401,000. A range with only an end passes
                        // through unchanged.
                        if (startDate != null && range.endDate == null) {
                            DateRange(startDate = startDate, endDate = startDate + DAY_IN_MILLIS) // A single selected day becomes a one-day range.
                        } else {
                            range
                        }
                    }
                    .onEach { range ->
                        if (selectedPeriod.value == SolvotixListDatetimePeriod.UniqueConfigurablePeriod) {
                            // Routing reads selectedPeriod when the range arrives, so the range
                            // goes to whichever page is selected at that moment.
                            selectedUniqueProxxingsDatePeriod.emit(range)
                        } else {
                            // Also taken while selectedPeriod is still null.
                            selectedDatePeriod.emit(range)
                        }
                    }
                    .collect { sharedViewModelLazy.value.resetSelectedRange() }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { observeConfigurableTitle() }
        viewLifecycleOwner.lifecycleScope.launch { observeUniqueTitle() }
        // Registered here and unregistered in onDestroyView, so the callback is attached only
        // while this view exists.
        binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        // Detaches the adapter from the ViewPager2 before the view is torn down in
        // super.onDestroyView.
        binding?.viewPager?.adapter = null
        super.onDestroyView()
    }

    private fun getDateHelper(): DateHelper = dateHelperLazy.value

    /**
     * Supplies the default tab labels; Month and PreviousMonth take their text from DateHelper
     * with month offsets 0 and -1. The when is exhaustive, so a new period constant needs a branch
     * here.
     */
    internal fun getTabTitle(period: SolvotixListDatetimePeriod): String = when (period) {
        SolvotixListDatetimePeriod.Today -> resources.getString(R.string.today)
        SolvotixListDatetimePeriod.Yesterday -> resources.getString(R.string.yesterday)
        SolvotixListDatetimePeriod.Week -> resources.getString(R.string.last_seven_days)
        SolvotixListDatetimePeriod.Month -> getDateHelper().getMonthTitle(0)
        SolvotixListDatetimePeriod.PreviousMonth -> getDateHelper().getMonthTitle(-1)
        SolvotixListDatetimePeriod.ConfigurablePeriod -> getString(R.string.select_date)
        SolvotixListDatetimePeriod.UniqueConfigurablePeriod -> getString(R.string.unique_proxxings_title)
    }

    // Maps selected date ranges to the title of the tab for the given period.
    internal fun mapToTabTitle(flow: Flow<DateRange?>, period: SolvotixListDatetimePeriod): Flow<String> =
        TabTitleFlow(flow, this, period)

    internal fun setTabTitle(period: SolvotixListDatetimePeriod, title: String) {
        // The tab index is the enum ordinal, so tab order must match the declaration order of
        // SolvotixListDatetimePeriod.
        binding?.tabLayout?.getTabAt(period.ordinal)?.text = title
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // Uses the fragment's lifecycleScope, not the view's, and maps the page position
            // through SolvotixListDatetimePeriod.get.
            lifecycleScope.launch { selectedPeriod.emit(SolvotixListDatetimePeriod.get(position)) }
        }
    }

    /**
     * A cold flow: each collect subscribes to the upstream flow again and passes every range
     * through a new TabTitleCollector.
     */
    private class TabTitleFlow(
        private val flow: Flow<DateRange?>,
        private val fragment: SolvotixPagerFragment,
        private val period: SolvotixListDatetimePeriod,
    ) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(TabTitleCollector(collector, fragment, period))
        }
    }

    private class TabTitleCollector(
        private val collector: FlowCollector<String>,
        private val fragment: SolvotixPagerFragment,
        private val period: SolvotixListDatetimePeriod,
    ) : FlowCollector<DateRange?> {

        /**
         * With no range, or with neither date set, the period's default title is used. Otherwise a
         * missing end is filled from the other date; for example, start 5 and end null give
         * getRangeTitle(5, 5). The else branch always has at least one date set, so the fallbacks
         * resolve.
         */
        override suspend fun emit(range: DateRange?) {
            val rangeTitle = if (range?.startDate == null && range?.endDate == null) {
                fragment.getTabTitle(period)
            } else {
                val startDate = range?.startDate ?: range?.endDate ?: throw IllegalArgumentException("Required value was null.")
                val endDate = range?.endDate ?: range?.startDate ?: throw IllegalArgumentException("Required value was null.")
                fragment.getDateHelper().getRangeTitle(fromDate = startDate, toDate = endDate)
            }
            collector.emit(rangeTitle)
        }
    }

    companion object {
        /**
         * 1000 * 60 * 60 * 24 = 86,400,000 ms, and the trailing L makes the constant a Long.
         */
        private const val DAY_IN_MILLIS = 1000 * 60 * 60 * 24L
    }
}
