/*
 * On click, opens one of the view state's links through the fragment's context. Selector 0 opens
 * the address link, and any other value opens the transaction URL.
 */
package app.transactions

import android.view.View
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsFragment
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionViewState

class TransactionClickListener(
    private val fragment: TransactionDetailsFragment,
    private val viewState: TransactionViewState,
    private val selector: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every selector other than 0, including negative values, falls through to the transaction
        // URL.
        when (selector) {
            0 -> {
                fragment.apply {
                    requireContext().openLink(viewState.transactionAddressLink)
                }
            }
            else -> {
                fragment.apply {
                    requireContext().openLink(viewState.transactionUrl)
                }
            }
        }
    }
}
