/*
 * Hosts a tabbed reward pager whose page count depends on whether distribution is enabled.
 * onResume sets pageCount, reattaches the tab mediator and makes the pager re-read its size, and
 * onPause detaches the mediator. The adapter reads pageCount on every getItemCount call, so
 * pageCount has to be set before the mediator attaches and the adapter is notified.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentSelletixRewardsBinding
import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsFragment
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc.HelpSelletixFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import selletix.reward.ui.SelletixRewardsBinder

class SelletixRewardsFragment : BaseFragment<FragmentSelletixRewardsBinding>() {

    /**
     * Nothing in this class assigns it, and while it stays null the detach in onPause and the
     * attach in onResume are skipped.
     */
    internal var tabLayoutMediator: TabLayoutMediator? = null
    private var pageCount = 0
    private val rewardsViewModel by viewModel<SelletixRewardsViewModel>()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelletixRewardsBinding
        get() = FragmentSelletixRewardsBinding::inflate

    override fun onPause() {
        // The mediator is detached on pause so onResume can attach it again after the page count
        // may have changed. TabLayoutMediator.attach throws if the mediator is already attached.
        tabLayoutMediator?.detach()
        super.onPause()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // With distribution disabled this gives 3 - 1 = 2 pages, so the MadeProxxingsFragment page
        // at index 2 is left out. With distribution enabled all 3 pages are shown.
        pageCount = if (rewardsViewModel.isDistributionEnabled().not()) {
            NUM_PAGES - 1
        } else NUM_PAGES
        tabLayoutMediator?.attach()
        withBinding {
            // notifyDataSetChanged makes the pager call getItemCount again, which now returns the
            // pageCount set just above.
            viewPager.adapter?.notifyDataSetChanged()
            if (pageCount > tabLayout.tabCount) {
                tabLayout.removeTabAt(NUM_PAGES - 1)
            } else if (pageCount < tabLayout.tabCount) {
                tabLayout.addTab(TabLayout.Tab().setText(getString(R.string.selletix_reward_tab_statistics)), NUM_PAGES - 1, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultObservers(rewardsViewModel)
        // Pager, titled tabs, back and share come from the binding helper. Attaching the mediator
        // waits until onResume, after pageCount is known.
        withBinding(SelletixRewardsBinder(this))
    }

    internal fun shareMessage() {
        // The share event is tracked through the ViewModel first, and then the base class overload
        // opens sharing with the string resource text.
        rewardsViewModel.onShareClicked()
        shareMessage(getString(R.string.bitcoin_proxxings_share_text))
    }

    inner class ScreenSlidePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Positions 0 and 1 are both HelpSelletixFragment and differ only in the is_block_selletix
            // flag. Any later position gets MadeProxxingsFragment with no arguments.
            var args: Bundle?
            return when (position) {
                0 -> {
                    args = Bundle().apply {
                        putBoolean("is_block_selletix", true)
                    }
                    HelpSelletixFragment()
                }
                1 -> {
                    args = Bundle().apply {
                        putBoolean("is_block_selletix", false)
                    }
                    HelpSelletixFragment()
                }
                else -> {
                    args = null
                    MadeProxxingsFragment()
                }
            }.apply {
                // The flag bundle is set on the new fragment before the pager adds it. The page at
                // index 2 gets null arguments.
                this.arguments = args
            }
        }

        /**
         * The size follows the pageCount from the most recent onResume, and it is 0 before the
         * first onResume runs.
         */
        override fun getItemCount(): Int = pageCount
    }

    companion object {

        /**
         * This is the page count when distribution is enabled. NUM_PAGES - 1 is both the reduced
         * count and the index of the last tab.
         */
        const val NUM_PAGES = 3
    }
}
