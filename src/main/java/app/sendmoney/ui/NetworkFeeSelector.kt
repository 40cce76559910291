/*
 * Forwards a row tap, with its position and fee, to the choice view model's selectNetworkFee, so
 * the view model holds the selection.
 */
package app.sendmoney.ui

import me.solvotix.android.domain.model.wallet.FeeWithPriority
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetNetworkFeeChoice

class NetworkFeeSelector(
    private val choice: BottomSheetNetworkFeeChoice,
) : ((Int, FeeWithPriority) -> Unit) {

    override fun invoke(position: Int, selectedFeeWithPriority: FeeWithPriority) {
        choice.choiceViewModel.selectNetworkFee(position, selectedFeeWithPriority)
    }
}
