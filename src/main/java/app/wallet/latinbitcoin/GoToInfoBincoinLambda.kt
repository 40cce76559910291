/*
 * A no-argument function object that forwards each call to onGoToInfoBincoinClick, reading the
 * fragment's viewModel at the moment it is invoked.
 */
package app.wallet.latinbitcoin

import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabFragment

class GoToInfoBincoinLambda(
  private val fragment: LatinBitcoinTabFragment
) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.onGoToInfoBincoinClick()
  }
}
