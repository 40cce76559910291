/*
 * Checks whether the total crypto and total fiat texts of the confirm dialog, plus the fiat view's
 * end margin, are wider than the dialog's free width. The answer is stored in a shared boolean
 * holder for the caller to read.
 */
package app.sendmoney.ui

import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import kotlin.jvm.internal.Ref
import me.solvotix.android.databinding.DialogSendMoneyConfirmBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetConfirmTransaction

class TotalOverflowCheck (
    private val overflowFlag: Ref.BooleanRef,
    private val transaction: BottomSheetConfirmTransaction,
) : ((DialogSendMoneyConfirmBinding) -> Unit) {

    override fun invoke(binding: DialogSendMoneyConfirmBinding) {
        val lp = binding.textViewTotalFiatValue.layoutParams as? ViewGroup.MarginLayoutParams
        val marginEnd = lp?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0

        // measuredWidth is 0 before the first measure pass, which would make this sum too small,
        // so this should run after layout.
        val realWidth = binding.textViewTotalCryptoValue.measuredWidth + binding.textViewTotalFiatValue.measuredWidth + marginEnd
        // The check is strict: 100 + 92 + 8 = 200 against 200 free leaves the flag false.
        overflowFlag.element = realWidth > transaction.getFreeWidthSpace()
    }
}
