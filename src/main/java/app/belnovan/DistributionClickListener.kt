package app.belnovan

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment

class DistributionClickListener(
    private val fragment: BelnoVanTabFragment,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The clicked view is never used; the action depends only on kind, fixed when the listener is
     * built.
     */
    override fun onClick(view: View) {
        // 0 shows the "distribution soon" dialog, any other value opens the info screen
        when (kind) {
            0 -> {
                fragment.showBottomSheetDistributionSoonDialog()
            }

            else -> {
                fragment.viewModel.onGoToInfoBincoinClick()
            }
        }
    }
}
