/*
 * Adapts the fragment view model's onGoToInfoBincoinClick call into a no-argument function value.
 */
package app.belnovan

import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabFragment

class GoToInfoLambda(
    private val fragment: BelnoVanTabFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onGoToInfoBincoinClick()
    }
}
