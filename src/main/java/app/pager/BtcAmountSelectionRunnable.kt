package app.pager

import me.solvotix.android.databinding.FragmentZalneNiaBinding

/**
 * Posted by ViewPagerSetup when the wallet screen is opened on the SELLETIX tab: selects that
 * tab (position 2 of the pager) once the pager has its pages.
 */
internal class BtcAmountSelectionRunnable(private val binding: FragmentZalneNiaBinding) : Runnable {
    override fun run() {
        binding.viewPager.setCurrentItem(SELLETIX_TAB_POSITION, false)
    }

    private companion object {
        const val SELLETIX_TAB_POSITION = 2
    }
}
