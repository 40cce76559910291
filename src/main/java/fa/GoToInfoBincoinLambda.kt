/*
 * Function value that forwards to the view model's onGoToInfoBincoinClick when invoked.
 */
package fa

import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabFragment

class GoToInfoBincoinLambda(val fragment: IndoPacificBitcoinTabFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onGoToInfoBincoinClick()
    }
}
