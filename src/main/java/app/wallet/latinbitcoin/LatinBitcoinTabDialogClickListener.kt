/*
 * A click listener whose mode picks the action. Mode 0 shows the distribution-soon bottom sheet,
 * and every other mode forwards to the view model's onGoToInfoBincoinClick.
 */
package app.wallet.latinbitcoin

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabFragment

class LatinBitcoinTabDialogClickListener(
  private val fragment: LatinBitcoinTabFragment,
  private val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        fragment.showBottomSheetDistributionSoonDialog()
      }
      else -> {
        fragment.viewModel.onGoToInfoBincoinClick()
      }
    }
  }
}
