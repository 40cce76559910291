/*
 * Shows a bottom-sheet confirmation of an outgoing transfer and fills its text views from string
 * arguments in the fragment's bundle. Once the main layout reports its size, a layout action is
 * handed both the fragment and the binding. The three internal helpers are available to other code
 * in the module. Each one runs a callback against the binding, and that callback writes its answer
 * into a Ref holder that the helper then returns.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.ui.listeners.DispatchingClickListener
import kotlin.jvm.internal.Ref
import me.solvotix.android.R
import me.solvotix.android.base.ui.ViewBindingBottomSheetDialogFragment
import me.solvotix.android.base.ui.ext.doOnSizeObtained
import me.solvotix.android.databinding.DialogSendMoneyConfirmBinding
import app.sendmoney.ui.ConfirmAmountWidthUpdater as FreeWidthSpaceMeasure
import app.sendmoney.ui.TotalOverflowCheck as TotalViewWrapCheck
import app.sendmoney.ui.ConfirmTransactionOverflowCheck as WrapCheck

class BottomSheetConfirmTransaction :
    ViewBindingBottomSheetDialogFragment<DialogSendMoneyConfirmBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> DialogSendMoneyConfirmBinding
        get() = DialogSendMoneyConfirmBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, so that the confirm theme applies to
        // the sheet.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppBottomSheetDialogThemeConfirm
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            // A missing argument makes getString return null, and the view then shows no text.
            textViewCryptoValue.text = arguments?.getString(ARG_CRYPTO_AMOUNT)
            textViewFiatValue.text = arguments?.getString(ARG_FIAT_AMOUNT)
            // The title is formatted from a string resource with the currency code argument filled
            // in.
            textViewTitle.text = getString(
                R.string.send_money_sending_btc,
                arguments?.getString(ARG_CURRENCY_CODE),
            )
            textViewAddressValue.text = arguments?.getString(ARG_ADDRESS)
            textViewMinerFeeValue.text = arguments?.getString(ARG_MINER_FEE)
            textViewTotalCryptoValue.text = arguments?.getString(ARG_TOTAL_CRYPTO)
            textViewTotalFiatValue.text = arguments?.getString(ARG_TOTAL_FIAT)
            // The warning is shown only when this argument is present and non-empty. Otherwise the
            // view keeps whatever visibility the layout gives it, since nothing here hides it.
            arguments?.getString(ARG_ADDITIONAL_MINER_FEE)?.let { fee ->
                if (fee.isNotEmpty()) {
                    textViewFeeWarning.text = getString(
                        R.string.send_money_change_error_message,
                        fee,
                    )
                    textViewFeeWarning.isVisible = true
                }
            }
            buttonSend.setOnClickListener(DispatchingClickListener(this@BottomSheetConfirmTransaction))
            // The action is deferred until clMain has a size. View widths read before layout would
            // be zero.
            clMain.doOnSizeObtained(ConfirmTransactionLayoutAction(this@BottomSheetConfirmTransaction, this))
        }
    }

    /**
     * Returns whatever the callback stores in the IntRef. If the callback never sets it, the
     * result is 0.
     */
    internal fun getFreeWidthSpace(): Int {
        val freeWidthSpace = Ref.IntRef()
        withBinding(FreeWidthSpaceMeasure(freeWidthSpace, this))
        return freeWidthSpace.element
    }

    /**
     * Uses the same Ref pattern as getFreeWidthSpace. If the callback leaves the BooleanRef
     * untouched, the answer is false.
     */
    internal fun needsWrap(): Boolean {
        val needsWrap = Ref.BooleanRef()
        withBinding(WrapCheck(needsWrap, this))
        return needsWrap.element
    }

    internal fun needsWrapTotalView(): Boolean {
        val needsWrap = Ref.BooleanRef()
        withBinding(TotalViewWrapCheck(needsWrap, this))
        return needsWrap.element
    }

    companion object {
        const val CONFIRM_TRANSACTION_RESULT_KEY = "CONFIRM_TRANSACTION_RESULT_KEY"

        const val ARG_FIAT_AMOUNT = "ARG_FIAT_AMOUNT"
        const val ARG_CRYPTO_AMOUNT = "ARG_CRYPTO_AMOUNT"
        const val ARG_CURRENCY_CODE = "ARG_CURRENCY_CODE"
        const val ARG_ADDRESS = "ARG_ADDRESS"
        const val ARG_MINER_FEE = "ARG_MINER_FEE"
        const val ARG_MINER_FEE_WITH_CHANGE = "ARG_MINER_FEE_WITH_CHANGE"
        const val ARG_TOTAL_CRYPTO = "ARG_TOTAL_CRYPTO"
        const val ARG_TOTAL_FIAT = "ARG_TOTAL_FIAT"
        const val ARG_ADDITIONAL_MINER_FEE = "ARG_ADDITIONAL_MINER_FEE"
    }
}
