/*
 * Routes a click on the African Bitcoin tab by clickType: 0 opens the distribution-soon bottom
 * sheet, and any other value calls the view model's onGoToInfoBincoinClick.
 */
package solvotix.africanbitcoin.listeners

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabFragment

class AfricanBitcoinDialogClickListener(
    private val fragment: AfricanBitcoinTabFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                fragment.showBottomSheetDistributionSoonDialog()
            }
            else -> {
                fragment.viewModel.onGoToInfoBincoinClick()
            }
        }
    }
}
