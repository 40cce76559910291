/*
 * On long press, copies text from the bound details view to the clipboard. Selector 0 picks the
 * address view, and any other value picks the transaction ID view.
 */
package app.transactions

import android.view.View
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.databinding.FragmentTransactionDetailsBinding
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsFragment

class TransactionCopyListener(
    private val fragment: TransactionDetailsFragment,
    private val binding: FragmentTransactionDetailsBinding,
    private val selector: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        when (selector) {
            0 -> {
                fragment.apply {
                    // Reads the view's current text when pressed, not when the listener was built.
                    requireContext().copyToClipboard(this@TransactionCopyListener.binding.address.text.toString())
                }
            }

            else -> {
                fragment.apply {
                    requireContext().copyToClipboard(this@TransactionCopyListener.binding.transactionID.text.toString())
                }
            }
        }
        // Returning true consumes the long press, so Android does not also deliver a click
        // afterwards.
        return true
    }
}
