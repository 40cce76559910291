/*
 * Switches the screen into search mode by hiding the tab strip, blocking pager swipes, telling the
 * current ListFragment page that search opened and hiding the activity's bottom menu.
 * SearchClosedNotifier undoes each step.
 */
package app.ui.lannerex

import me.solvotix.android.base.ui.ext.findCurrentFragment
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.databinding.FragmentLannerexMainBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.lannerex.LannerexMainFragment
import me.solvotix.android.presentation.lannerex.list.ListFragment

import timber.log.Timber

class SearchOpenedNotifier(
    private val fragment: LannerexMainFragment,
) : (FragmentLannerexMainBinding) -> Unit {

    /**
     * The later cast of the nullable activity to HomeActivity throws if the fragment is detached
     * or hosted elsewhere.
     */
    override fun invoke(binding: FragmentLannerexMainBinding) {
        Timber.d("notifySearchOpened()")
        binding.tabLayout.gone()
        // With user input off, the user cannot swipe to another page while search is open.
        binding.viewPager.isUserInputEnabled = false
        val selectedFragment = binding.viewPager.findCurrentFragment(
            fragment.childFragmentManager
        )
        if (selectedFragment is ListFragment) {
            selectedFragment.notifySearchOpened()
        }
        (fragment.activity as HomeActivity).toggleBottomMenu(false)
    }
}
