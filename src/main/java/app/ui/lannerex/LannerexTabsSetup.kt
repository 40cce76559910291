/*
 * Links the tab strip to the view pager for the given tab list, then refreshes the fragment's
 * pager adapter and restores its view state; it runs as a function over the main fragment's
 * binding.
 */
package app.ui.lannerex

import com.google.android.material.tabs.TabLayoutMediator

import app.clicks2.CallbackDispatcher

import me.solvotix.android.databinding.FragmentLannerexMainBinding
import me.solvotix.android.domain.model.LannerexTabData
import me.solvotix.android.presentation.lannerex.LannerexMainFragment

class LannerexTabsSetup(
    private val fragment: LannerexMainFragment,
    private val tabs: List<LannerexTabData>,
) : (FragmentLannerexMainBinding) -> Unit {

    override fun invoke(binding: FragmentLannerexMainBinding) {
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            CallbackDispatcher(tabs)
        ).attach()
        // Runs after attach(), so the refresh and restore happen with tabs already linked to the
        // pager; if pagerAdapter is null the refresh is skipped.
        fragment.pagerAdapter?.notifyDataSetChanged()
        fragment.restoreViewState()
    }
}
