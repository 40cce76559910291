/*
 * A click listener whose mode picks the action. Mode 0 opens the course currency menu and passes
 * it the clicked view. Every other mode forwards to onGoToInfoBincoinClick.
 */
package app.wallet.latinbitcoin

import android.view.View
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabFragment

class LatinBitcoinTabViewClickListener(
  private val fragment: LatinBitcoinTabFragment,
  private val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        fragment.showCourseCurrencyMenu(view)
      }
      else -> {
        fragment.viewModel.onGoToInfoBincoinClick()
      }
    }
  }
}
