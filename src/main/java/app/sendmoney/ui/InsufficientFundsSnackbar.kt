/*
 * Shows a short snackbar with the insufficient-funds message over the fee-choice dialog's window
 * and replaces any snackbar that the dialog held before.
 */
package app.sendmoney.ui

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import me.solvotix.android.R
import me.solvotix.android.databinding.DialogSendMoneyNetworkFeeChoiceBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetNetworkFeeChoice

class InsufficientFundsSnackbar(
    private val choice: BottomSheetNetworkFeeChoice,
) : ((DialogSendMoneyNetworkFeeChoiceBinding) -> Unit) {

    override fun invoke(binding: DialogSendMoneyNetworkFeeChoiceBinding) {
        // Dismissing first keeps at most one such snackbar on screen.
        choice.snackbar?.dismiss()

        // With no dialog, window or decor view, nothing is shown, and choice.snackbar keeps its
        // old, already dismissed, value.
        choice.dialog?.window?.decorView?.let { choiceView ->
            val snackBar = Snackbar.make(
                choiceView,
                R.string.send_money_insufficient_funds_message,
                Snackbar.LENGTH_SHORT,
            )
            // The snackbar is stored so that a later call or the fee binder can dismiss it.
            choice.snackbar = snackBar
            // Removing the line limit keeps a long message from being cut off.
            snackBar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = Integer.MAX_VALUE
            snackBar.view.setBackgroundColor(choice.requireContext().getColor(R.color.bg_info_block))
            snackBar.setBackgroundTint(choice.requireContext().getColor(R.color.bg_info_block))
            snackBar.show()
        }
    }

}
