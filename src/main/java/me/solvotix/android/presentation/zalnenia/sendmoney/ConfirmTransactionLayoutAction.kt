/*
 * When invoked, checks the confirm sheet's two wrap conditions separately. For each one that
 * holds, it calls moveViewUnderneath on a fiat text view with the id of the matching crypto view.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.moveViewUnderneath
import me.solvotix.android.databinding.DialogSendMoneyConfirmBinding

class ConfirmTransactionLayoutAction(
    private val transaction: BottomSheetConfirmTransaction,
    private val binding: DialogSendMoneyConfirmBinding
) : () -> Unit {
    /**
     * Keeps no state of its own, so each call asks the transaction again.
     */
    override fun invoke() {
        if (transaction.needsWrap()) {
            binding.textViewFiatValue.moveViewUnderneath(R.id.textViewCryptoValue)
        }
        if (transaction.needsWrapTotalView()) {
            binding.textViewTotalFiatValue.moveViewUnderneath(R.id.textViewTotalCryptoValue)
        }
    }
}
