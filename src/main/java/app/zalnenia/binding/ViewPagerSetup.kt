/*
 * Sets up the fragment's tabbed pager. It installs the fragment's page adapter, tunes view
 * caching, and stores on the fragment a TabLayoutMediator that links the tabs to the pages. It can
 * also queue a runnable for one tab.
 */
package app.zalnenia.binding

import androidx.recyclerview.widget.RecyclerView
import app.clicks2.CallbackDispatcher
import app.pager.BtcAmountSelectionRunnable
import com.google.android.material.tabs.TabLayoutMediator
import me.solvotix.android.databinding.FragmentZalneNiaBinding
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment

internal class ViewPagerSetup(private val fragment: ZalneNiaFragment) : (FragmentZalneNiaBinding) ->
Unit {
    override fun invoke(binding: FragmentZalneNiaBinding) {
        binding.viewPager.adapter =
            fragment.ScreenSlidePagerAdapter(fragment.childFragmentManager, fragment.lifecycle)
        (binding.viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(10)
        binding.viewPager.offscreenPageLimit = 1
        // The mediator is built and stored here but not attached, so the tabs are not linked until
        // attach is called on it.
        fragment.tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            CallbackDispatcher(
                fragment
            )
        )
        // post queues the runnable on the UI thread, so it runs after the adapter and mediator
        // setup here has finished.
        if (fragment.fragmentArgs.isSelletixTab) {
            binding.viewPager.post(BtcAmountSelectionRunnable(binding))
        }
    }
}
