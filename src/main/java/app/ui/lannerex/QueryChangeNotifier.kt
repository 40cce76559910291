/*
 * Forwards a changed search query to whichever page the view pager currently shows, and does so
 * only if that page is a ListFragment.
 */
package app.ui.lannerex

import me.solvotix.android.base.ui.ext.findCurrentFragment
import me.solvotix.android.databinding.FragmentLannerexMainBinding
import me.solvotix.android.presentation.lannerex.LannerexMainFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment

import timber.log.Timber

class QueryChangeNotifier(
    private val fragment: LannerexMainFragment,
    private val query: String?,
) : (FragmentLannerexMainBinding) -> Unit {
    override fun invoke(binding: FragmentLannerexMainBinding) {
        Timber.d("notifyQueryChanged()")
        // The current page is looked up through the main fragment's child fragment manager.
        val selectedFragment = binding.viewPager.findCurrentFragment(fragment.childFragmentManager)
        if (selectedFragment is ListFragment) {
            // A null query is sent as an empty string; pages of any other type receive nothing.
            selectedFragment.notifyQueryChanged(query.orEmpty())
        }
    }
}
