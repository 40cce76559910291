/*
 * Binds an incoming emoji message row. applyChanges writes the time, the emoji text and the
 * transport icon, attaches click and long-click listeners, and reports the message as read. The
 * adapter delegate is held weakly, so each use goes through get() and quietly does nothing once
 * the delegate is gone. checkActionModeState copies the delegate's action-mode flag and selection
 * into the checkbox and the row background. areSameItems compares rows by message id and delivery
 * status.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.listeners.MessageEmojiClickListener
import app.listeners.MessageLongClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.setSafeOnClickListener
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.presentation.messaging.conversation.MessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter
import timber.log.Timber
import java.lang.ref.WeakReference

class IncomingEmojiHolder(
    private val adapterDelegateRef: WeakReference<MessageAdapterDelegate>,
    private val timeFormatter: MessageTimeFormatter,
    itemView: View
) : EmojiViewHolder(itemView) {

    companion object {
        /**
         * Used as a background color, 0 is fully transparent, so this clears the selection
         * highlight.
         */
        const val DEFAULT_FLAGS = 0
    }

    /**
     * This is internal rather than private, so other code in the module can reach the emoji view.
     */
    internal val emojiText = itemView.findViewById<TextView>(R.id.emoji)

    private val dateText = itemView.findViewById<TextView>(R.id.date)

    private val typeIcon = itemView.findViewById<AppCompatImageView>(R.id.imageViewType)
    private val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox)

    override fun checkActionModeState() {
        adapterDelegateRef.get()?.let {
            if (adapterDelegateRef.get()?.getIsActionMode() == true) {
                checkBox.visible()
            }
            else {
                checkBox.gone()
            }
            // Selection is looked up by absoluteAdapterPosition, so it follows the row's current
            // place in the adapter, not the position it had at bind time.
            val isSelected = it.isSelected(absoluteAdapterPosition)
            if (isSelected) {
                itemView.setBackgroundColor(itemView.resources.getColor(R.color.chat_item_checked_bg))
            }
            else {
                itemView.setBackgroundColor(DEFAULT_FLAGS)
            }
            checkBox.isChecked = isSelected
        }
    }

    override fun messageTypeVisible(visible: Boolean) {
        typeIcon.visibility = if (visible) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
    }

    override fun applyChanges(item: MessageListItem.MessageEmojiItem) {
        Timber.i("applyChanges() text: ${item.message.message.text}")

        dateText.text = timeFormatter.format(item.message.message.date)
        emojiText.text = item.message.message.text

        // Bluetooth messages get the Bluetooth icon; every other type falls through to the XMPP
        // icon.
        typeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                if (item.message.message.messageType == ConversationType.BLUETOOTH) {
                    R.drawable.ic_chat_bt_outgoing
                } else {
                    R.drawable.ic_chat_xmpp_outgoing
                }
            )
        )
        adapterDelegateRef.get()?.let {
            // The listeners are replaced on every bind, so they capture the current item rather
            // than one left over from an earlier binding of this recycled holder.
            itemView.setSafeOnClickListener(MessageEmojiClickListener(it, this, item))
            itemView.setOnLongClickListener(MessageLongClickListener(it, this, item))
        }
        // This runs on every bind, so the same message can be reported as read more than once.
        adapterDelegateRef.get()?.onMessageRead(item.message, absoluteAdapterPosition)
    }

    override fun areSameItems(oldItem: MessageListItem.MessageEmojiItem?, newItem: MessageListItem.MessageEmojiItem?): Boolean {
        Timber.i("areSameItems: Holder id: ${hashCode()} oldItem: ${oldItem?.message?.message?.id} " +
            "text: ${oldItem?.message?.message?.text}; newItem: ${newItem?.message?.message?.id} " +
            "text: ${newItem?.message?.message?.text};")
        // Two nulls compare equal at each step, so two null items count as the same. The same id
        // with a changed delivery status returns false.
        return oldItem?.message?.message?.id == newItem?.message?.message?.id &&
                oldItem?.message?.message?.deliveredStatus == newItem?.message?.message?.deliveredStatus
    }
}
