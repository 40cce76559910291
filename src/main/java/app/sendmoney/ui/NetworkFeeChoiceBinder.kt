/*
 * Colours the fee-choice rows to match the view state and then shows or clears the fee error. Each
 * ConstraintLayout under the fee container is paired by index with the fee list in the dialog
 * args, so the nth such view must stand for the nth fee. A row counts as active when its priority
 * equals the active fee's priority.
 */
package app.sendmoney.ui

import android.widget.TextView
import androidx.core.view.allViews
import me.solvotix.android.R
import me.solvotix.android.databinding.DialogSendMoneyNetworkFeeChoiceBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetNetworkFeeChoice
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetNetworkFeeChoiceViewModel

class NetworkFeeChoiceBinder(
    private val viewState: BottomSheetNetworkFeeChoiceViewModel.NetworkFeeChoiceViewState,
    private val choice: BottomSheetNetworkFeeChoice,
) : ((DialogSendMoneyNetworkFeeChoiceBinding) -> Unit) {

    override fun invoke(binding: DialogSendMoneyNetworkFeeChoiceBinding) {
        // allViews walks the container and every view under it, so any ConstraintLayout in that
        // tree is treated as a row.
        binding.feesListContainer.allViews.filter(ConstraintLayoutFilter)
            .forEachIndexed { idx, priorityView ->
                val fee = choice.args.feeWithPriorities[idx]
                val active = fee.priority == viewState.activeNetworkFee?.priority
                priorityView.isSelected = active
                // Colours change only when both the title and the fee text views are found in the
                // row.
                priorityView.findViewById<TextView>(R.id.priorityTitle)
                    ?.let { titleTextView ->
                        priorityView.findViewById<TextView>(R.id.priorityFeeFiat)?.let { feeTextView ->
                            if (active) {
                                // The title is gold when the row is active and white otherwise.
                                // The fee text follows the title's colour unless the fee is -1,
                                // which is red in either case.
                                titleTextView.setTextColor(choice.requireContext().getColor(R.color.gold))
                                if (fee.fee == -1L) {
                                    feeTextView.setTextColor(choice.requireContext().getColor(R.color.main_red))
                                } else {
                                    feeTextView.setTextColor(choice.requireContext().getColor(R.color.gold))
                                }
                            } else {
                                titleTextView.setTextColor(choice.requireContext().getColor(R.color.white))
                                if (fee.fee == -1L) {
                                    feeTextView.setTextColor(choice.requireContext().getColor(R.color.main_red))
                                } else {
                                    feeTextView.setTextColor(choice.requireContext().getColor(R.color.white))
                                }
                            }
                        }
                    }
            }

        // The error depends only on the active fee: -1 shows it, and any other value dismisses a
        // snackbar that is still shown.
        if (viewState.activeNetworkFee?.fee == -1L) {
            choice.showFeeError()
        } else {
            choice.snackbar?.dismiss()
        }
    }

}
