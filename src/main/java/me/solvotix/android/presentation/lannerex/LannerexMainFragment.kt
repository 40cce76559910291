/*
 * Hosts a ViewPager2 of tabs with toolbar search and a map action, and keeps their state in an
 * activity-scoped shared view model (open search, query, tab index, selected range). The
 * page-level view model is built from the shared selected range, and its LiveData plus the shared
 * range are observed for the lifetime of the view. Each search keystroke cancels the previous
 * pending runnable and posts a new SearchQueryRunnable on a main-thread handler 500 ms later, so
 * only the last text in a burst runs. On view creation the adapter is attached before
 * restoreViewState, and on view destruction the adapter and any pending search are cleared.
 */
package me.solvotix.android.presentation.lannerex

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SearchView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentLannerexMainBinding
import me.solvotix.android.presentation.SolvotixSharedViewModel
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.lannerex.userprofile.SupportUserFragment

import app.ui.lannerex.LannerexToolbarSetup
import app.ui.lannerex.QueryChangeNotifier
import app.ui.lannerex.SearchClosedNotifier
import app.ui.lannerex.SearchOpenedNotifier
import observers.DispatchingObserver
import observers.TaggedObserver
import app.observers.LiveDataObserver

import search.SearchQueryRunnable

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

@Deprecated("Use SolvotixPagerFragment")
class LannerexMainFragment : BaseFragment<FragmentLannerexMainBinding>() {

    /**
     * Koin scopes this to the activity, so the view state and selected range outlive this fragment
     * and are shared with the activity's other fragments.
     */
    private val sharedViewModel: SolvotixSharedViewModel by sharedViewModel()

    /**
     * Koin creates this lazily on first access and passes the shared range current at that moment,
     * which may be null; later range changes arrive only through the observer registered in
     * onViewCreated.
     */
    internal val mainViewModel: LannerexMainViewModel by viewModel {
        val selectedRange = sharedViewModel.selectedRangeLD.value
        parametersOf(selectedRange)
    }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLannerexMainBinding get() =
        FragmentLannerexMainBinding::inflate

    /**
     * removeCallbacks only matches runnables posted to this same handler instance, so every post
     * and cancel goes through it.
     */
    private val handler = Handler(Looper.getMainLooper())
    internal var pagerAdapter: LannerexPagerAdapter? = null

    /**
     * Holds the last posted search so the next keystroke or view teardown can cancel it; null when
     * nothing is pending.
     */
    private var pendingSearch: Runnable? = null

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    /**
     * Inflates the search and map items, styles the SearchView each time search expands, and
     * re-expands search when the shared state says it was left open.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.lannerex_main_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val mapItem = menu.findItem(R.id.action_open_map)

        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            @RequiresApi(Build.VERSION_CODES.Q)
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                Timber.d("onMenuItemActionExpand()")
                // The map item is hidden only here; collapsing invalidates the options menu, which
                // rebuilds it from the menu resource.
                mapItem.isVisible = false
                // A null item or a different action view makes this cast throw.
                val searchView = item?.actionView as SearchView

                // Drop the initial focus once the search view has been laid out
                searchView.doOnLayout {
                    searchView.clearFocus()
                }
                searchView.isIconified = false
                searchView.isIconifiedByDefault = false
                searchView.queryHint = getString(R.string.chat_search)
                // Int.MAX_VALUE lets the expanded field span the toolbar instead of being capped
                // at the default maximum width.
                searchView.maxWidth = Int.MAX_VALUE

                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        UIUtil.hideKeyboard(requireActivity())
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        Timber.d("onQueryTextChange() $newText; without debounce")

                        // Example: typing "a" then "b" within 500 ms removes the "a" runnable, so
                        // only the "b" search runs, 500 ms after the last keystroke.
                        pendingSearch?.let { handler.removeCallbacks(it) }
                        pendingSearch = SearchQueryRunnable(newText, this@LannerexMainFragment)
                        handler.postDelayed(pendingSearch!!, 500)

                        return true
                    }
                })

                // The platform SearchView child ids are looked up by name; getIdentifier returns 0
                // for an unknown name, and the lookups below would then get no view and throw.
                val searchCloseButtonId = resources
                    .getIdentifier("search_mag_icon", "id", "android")
                val searchEditTextId = resources
                    .getIdentifier("search_src_text", "id", "android")
                val searchPlateId = resources
                    .getIdentifier("search_plate", "id", "android")
                val searchCrossId = resources
                    .getIdentifier("search_close_btn", "id", "android")

                val searchEditText = searchView
                    .findViewById<EditText>(searchEditTextId).apply {
                        setHintTextColor(ContextCompat.getColor(requireContext(), R.color.white_67))
                        setTextColor(Color.WHITE)
                        isCursorVisible = true

                        // Refills the saved query so reopening search shows the earlier text;
                        // missing state gives an empty field.
                        setText(sharedViewModel.lannerexViewStateLD.value?.searchQuery.orEmpty())
                        typeface = this@LannerexMainFragment.resources.getFont(R.font.ibm_plex_sans_medium)
                    }

                searchView.findViewById<ImageView>(searchCloseButtonId).apply {
                    isVisible = false
                    setImageDrawable(null)
                }

                searchView.findViewById<View>(searchPlateId)
                    .setBackgroundResource(android.R.color.transparent)

                withBinding(SearchOpenedNotifier(this@LannerexMainFragment))

                searchView.findViewById<ImageView>(searchCrossId)
                    .setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                Timber.d("onMenuItemActionCollapse()")
                withBinding(SearchClosedNotifier(this@LannerexMainFragment))
                activity?.invalidateOptionsMenu()
                return true
            }

        })

        // Search is re-expanded only when the last fragment in the parent manager is this class or
        // SupportUserFragment; last() throws if that list is empty.
        val lannerexState = sharedViewModel.lannerexViewStateLD.value
        if (lannerexState?.isSearchOpened == true) {
            val navigationHistoryState = parentFragmentManager.fragments
            val currentFragment = navigationHistoryState.last().javaClass
            val hasChatFragmentOnTop =
                currentFragment == LannerexMainFragment::class.java || currentFragment == SupportUserFragment::class.java
            if (hasChatFragmentOnTop) {
                // Expanding runs onMenuItemActionExpand above, which reattaches the query listener
                // and styling.
                searchItem.expandActionView()
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * This runs when the fragment itself is destroyed, not only its view, so the shared range
     * resets once per fragment instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedViewModel.resetSelectedRange()
    }

    /**
     * Detaching the adapter first releases the adapter built on childFragmentManager, and
     * cancelling the pending search keeps it from running after the view is gone.
     */
    override fun onDestroyView() {
        binding?.viewPager?.adapter = null
        pagerAdapter = null
        pendingSearch?.let { handler.removeCallbacks(it) }
        pendingSearch = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_open_map) {
            mainViewModel.openLannerexMap()
        }
        // Every item is reported as handled, including items other than the map action.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedViewModel.setIsFromOnboarding(false)

        (activity as HomeActivity).toggleBottomMenu(true)
        withBinding(LannerexToolbarSetup(this))
        // The adapter is bound to the fragment's lifecycle, not viewLifecycleOwner, which is why
        // onDestroyView drops it by hand.
        pagerAdapter = LannerexPagerAdapter(childFragmentManager, lifecycle)
        binding?.viewPager?.adapter = pagerAdapter
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each page change, including programmatic ones from restoreViewState, is reported
                // to the shared view model.
                sharedViewModel.setSelectedItem(position)
            }
        })
        // This runs after the adapter is attached so setCurrentItem has pages to move to.
        restoreViewState()

        setupDefaultObservers(mainViewModel)

        // listen for viewPager updates
        mainViewModel.tabsDataListLD.observe(viewLifecycleOwner, LiveDataObserver(this))

        mainViewModel.customDateTabLD.observe(viewLifecycleOwner, DispatchingObserver(this))

        sharedViewModel.selectedRangeLD.observe(viewLifecycleOwner, TaggedObserver(this))
    }

    internal fun restoreViewState() {
        sharedViewModel.lannerexViewStateLD.value?.let { viewState ->
            binding?.viewPager?.setCurrentItem(viewState.currentTabIndex, false)
            if (viewState.isSearchOpened) {
                // Both notifiers run only when search was left open, the second applying the saved
                // query.
                withBinding(SearchOpenedNotifier(this))
                withBinding(QueryChangeNotifier(this, viewState.searchQuery))
            }
        }
    }
}
