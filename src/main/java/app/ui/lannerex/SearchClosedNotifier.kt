/*
 * Restores the non-search layout by showing the tab strip, turning pager swiping back on, telling
 * the current ListFragment page that search closed and showing the activity's bottom menu again.
 * Each step reverses one in SearchOpenedNotifier, in the same order.
 */
package app.ui.lannerex

import me.solvotix.android.base.ui.ext.findCurrentFragment
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.databinding.FragmentLannerexMainBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.lannerex.LannerexMainFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment

import timber.log.Timber

class SearchClosedNotifier(
    private val fragment: LannerexMainFragment,
) : (FragmentLannerexMainBinding) -> Unit {

    override fun invoke(binding: FragmentLannerexMainBinding) {
        Timber.d("notifySearchClosed()")
        binding.tabLayout.visible()
        // SearchOpenedNotifier sets this to false, so without this line the pager would stay
        // locked after search closes.
        binding.viewPager.isUserInputEnabled = true
        val selectedFragment = binding.viewPager.findCurrentFragment(
            fragment.childFragmentManager
        )
        // Only a ListFragment page is told; other page types are left unchanged.
        if (selectedFragment is ListFragment) {
            selectedFragment.notifySearchClosed()
        }
        (fragment.activity as HomeActivity).toggleBottomMenu(true)
    }
}
