/*
 * Long click listeners for a media message holder, a conversation row and a transaction address
 * field. Each one consumes the event by returning true, even when it does nothing.
 */
package app.listeners

import android.view.View
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.databinding.FragmentTransactionSuccessBinding
import me.solvotix.android.presentation.messaging.conversation.viewholders.MediaHolder
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsAdapter
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionSuccessFragment

class LongClickDispatcher(
    private val target: MediaHolder,
    private val previewLink: String) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // If the reference yields null, no dialog is shown, but the long click is still consumed.
        val delegate = target.adapterDelegateRef.get()
        delegate?.showBottomSheetLinkMessageDialog(previewLink)
        return true
    }

}

class ConversationLongClickDispatcher(
    private val target: ConversationsAdapter.ConversationViewHolder,
    private val adapter: ConversationsAdapter
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {

        target.item?.let { item ->

            adapter.onItemLongClick.invoke(item)
            adapter.toggleView(target.absoluteAdapterPosition)

            // This is read after toggleView, so the indicator shows the row's new selection state
            // at its current position.
            target.selectedIndicator.visibleIf(adapter.isSelected(target.absoluteAdapterPosition))

        }

        return true
    }
}


class TransactionAddressLongClickDispatcher(
    private val target: TransactionSuccessFragment,
    private val binding: FragmentTransactionSuccessBinding
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // Copies the address text as it reads at the moment of the click.
        target.requireContext().copyToClipboard(binding.address.text.toString())
        return true
    }
}
