/*
 * Checks whether the crypto and fiat value texts of the confirm dialog, plus the fiat view's end
 * margin, are wider than the dialog's free width. The answer goes into a shared boolean holder
 * that the caller reads after invoking this.
 */
package app.sendmoney.ui

import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import kotlin.jvm.internal.Ref
import me.solvotix.android.databinding.DialogSendMoneyConfirmBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetConfirmTransaction

class ConfirmTransactionOverflowCheck (
    private val overflowFlag: Ref.BooleanRef,
    private val transaction: BottomSheetConfirmTransaction,
) : ((DialogSendMoneyConfirmBinding) -> Unit) {

    override fun invoke(binding: DialogSendMoneyConfirmBinding) {
        val lp = binding.textViewFiatValue.layoutParams as? ViewGroup.MarginLayoutParams
        // Layout params that are missing or are not margin params count as an end margin of zero.
        val marginEnd = lp?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0

        val realWidth = binding.textViewCryptoValue.measuredWidth + binding.textViewFiatValue.measuredWidth + marginEnd
        // The check is strict: 120 + 72 + 8 = 200 against 200 free leaves the flag false.
        overflowFlag.element = realWidth > transaction.getFreeWidthSpace()
    }
}
