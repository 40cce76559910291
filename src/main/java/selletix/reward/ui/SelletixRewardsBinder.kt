/*
 * Used as a function on the rewards fragment's view binding. It applies status bar insets to the
 * toolbar and routes back and share clicks to handlers built from the fragment. It then gives the
 * view pager a fragment-backed adapter and links the pager to the tab layout.
 */
package selletix.reward.ui

import com.google.android.material.tabs.TabLayoutMediator
import app.callbacks.dispatch.MultiCallbackAdapter
import app.statusui.FragmentClickHandler
import app.ui.listeners.ViewClickListener
import me.solvotix.android.databinding.FragmentSelletixRewardsBinding
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsFragment

class SelletixRewardsBinder(private val fragment: SelletixRewardsFragment) :
    (FragmentSelletixRewardsBinding) -> Unit {

    override fun invoke(binding: FragmentSelletixRewardsBinding) {
        with(binding) {
            fragment.setupStatusbarInsets(toolbar)

            backBtn.setOnClickListener(ViewClickListener(fragment))
            shareBtn.setOnClickListener(FragmentClickHandler(fragment))

            // Set first, because attaching a TabLayoutMediator requires the pager to already have
            // an adapter.
            viewPager.adapter =
                fragment.ScreenSlidePagerAdapter(
                    fragment.childFragmentManager,
                    fragment.lifecycle,
                )

            // Kept on the fragment; true enables auto-refresh, so tabs are rebuilt when the pager
            // adapter's data changes.
            fragment.tabLayoutMediator = TabLayoutMediator(
                tabLayout,
                viewPager,
                true,
                MultiCallbackAdapter(this@SelletixRewardsBinder.fragment),
            )
        }
    }
}
