/*
 * Computes the width left for the confirm dialog's crypto value text and stores it in the shared
 * IntRef. It takes the screen width, subtracts textViewAmount's start margin and measured width,
 * then subtracts textViewCryptoValue's start margin. For example, with a screen of 1080, margins
 * of 16 and 8, and an amount width of 300, the result is 756. textViewAmount must already be
 * measured, or its width counts as 0.
 */
package app.sendmoney.ui

import android.view.ViewGroup

import androidx.core.view.MarginLayoutParamsCompat

import kotlin.jvm.internal.Ref

import me.solvotix.android.databinding.DialogSendMoneyConfirmBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetConfirmTransaction

internal class ConfirmAmountWidthUpdater(
    private val maxWidth: Ref.IntRef,
    private val bottomSheet: BottomSheetConfirmTransaction,
) : (DialogSendMoneyConfirmBinding) -> Unit {
    override fun invoke(binding: DialogSendMoneyConfirmBinding) {
        val screenWidth = bottomSheet.resources.displayMetrics.widthPixels
        // Layout params that are not MarginLayoutParams count as a margin of 0.
        val availableBalanceWidth = screenWidth -
                (binding.textViewAmount.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                    ?.let { MarginLayoutParamsCompat.getMarginStart(it as ViewGroup.MarginLayoutParams) } ?: 0) -
                binding.textViewAmount.measuredWidth
        maxWidth.element = availableBalanceWidth -
                (binding.textViewCryptoValue.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                    ?.let { MarginLayoutParamsCompat.getMarginStart(it as ViewGroup.MarginLayoutParams) } ?: 0)
    }
}
