/*
 * A no-argument callback that forwards to the held fragment's view model info action.
 */
package talsavia.support

import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabFragment

class InfoClickAction(private val fragment: FrancoGermanBitcoinTabFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onGoToInfoBincoinClick()
    }
}
