/*
 * Function object that forwards each call to the view model's onGoToInfoBincoinClick through the
 * fragment.
 */
package solvotix.africanbitcoin.listeners

import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabFragment

private class GoToInfoBincoinLambda(private val fragment: AfricanBitcoinTabFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onGoToInfoBincoinClick()
    }
}
