/*
 * Sets up the pager screen on a fresh binding: installs the page adapter, links tabs to pages,
 * selects the second tab on first setup, then installs the toolbar as action bar and applies
 * status-bar insets.
 */
package lannerex.list.search

import com.google.android.material.tabs.TabLayoutMediator
import me.solvotix.android.databinding.FragmentLannerexMainBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixPagerFragment
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.SolvotixPagerAdapter
import app.callbacks.dispatch.MultiCallbackAdapter

class SolvotixPagerSetupLambda(private val fragment: SolvotixPagerFragment) : (FragmentLannerexMainBinding) -> Unit {
    override fun invoke(binding: FragmentLannerexMainBinding) {
        binding.viewPager.adapter = SolvotixPagerAdapter(fragment)

        // The adapter must already be set on the pager when the mediator attaches.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            MultiCallbackAdapter(fragment)
        ).attach()
        // The flag limits the jump to page 1 to the first setup, so later setups keep the current
        // page; the posted select runs after the mediator has built the tabs.
        if (!fragment.isPendingRefresh) {
            binding.viewPager.setCurrentItem(1, false)
            binding.tabLayout.post { binding.tabLayout.getTabAt(1)?.select() }
            fragment.isPendingRefresh = true
        }

        (fragment.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)

        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
