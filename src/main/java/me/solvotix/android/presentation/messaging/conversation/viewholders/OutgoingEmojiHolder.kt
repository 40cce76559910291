/*
 * Binds one outgoing emoji message row in a conversation list: the emoji text, the formatted time,
 * a channel icon (Bluetooth or the other outgoing icon) and an optional delivery-status indicator.
 * applyChanges does a full bind, while updateSendType refreshes only status, time and icon, and
 * both finish by calling setClickListeners. The adapter delegate is reached only through a weak
 * reference, and checkActionModeState and setClickListeners return early once it has been cleared.
 * Outside action mode a tap opens the message menu, and inside it a tap toggles selection;
 * checkActionModeState copies that selection into the checkbox and the row background.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.clicks.ClickDispatcher
import app.listeners.OutgoingEmojiLongClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.setSafeOnClickListener
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.presentation.messaging.conversation.MessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter
import java.lang.ref.WeakReference
import timber.log.Timber

class OutgoingEmojiHolder
    (
    internal val adapterDelegateWeakRef: WeakReference<MessageAdapterDelegate>,
    private val messageTimeFormatter: MessageTimeFormatter,
    itemView: View,
) : EmojiViewHolder(itemView) {

    private val emojiView: TextView = itemView.findViewById(R.id.emoji)
        private val dateView: TextView = itemView.findViewById(R.id.date)
    private val typeView: AppCompatImageView = itemView.findViewById(R.id.imageViewType)

    private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

    // Nullable because the inflated layout may not contain this id; every use goes through a safe
    // call, so status drawing is skipped silently when the view is absent.
    private val deliveredIndicator: ImageView? = itemView.findViewById(R.id.deliveredIndicator)

    override fun checkActionModeState() {
        val adapterDelegate = adapterDelegateWeakRef.get()
        // Read before the null check and later used to ask the delegate whether this row is
        // selected.
        val position = absoluteAdapterPosition
        if (adapterDelegate == null) return
        if (adapterDelegateWeakRef.get()?.getIsActionMode() == true) {
            checkBox.visible()
        } else {
            checkBox.gone()
        }
        val isSelected = adapterDelegate.isSelected(position)
        if (isSelected) {
            itemView.setBackgroundColor(
                itemView.resources.getColor(
                    R.color.chat_item_checked_bg,
                ),
            )
        } else {
            // Colour 0 is fully transparent, which removes a highlight left over from whatever row
            // this recycled holder showed before.
            itemView.setBackgroundColor(0)
        }
        // Kept in step with the background so a recycled row never shows a stale tick.
        checkBox.isChecked = isSelected
    }

    // One flag drives both the channel icon and the delivery indicator; GONE also frees their
    // layout space.
    override fun messageTypeVisible(state: Boolean) {
        val condition = if (state) View.VISIBLE else View.GONE
        typeView.visibility = condition
        val condition2 = if (state) View.VISIBLE else View.GONE
        deliveredIndicator?.visibility = condition2
    }

    fun setClickListeners(item: MessageListItem.BaseMessageItem) {
        val adapterDelegate = adapterDelegateWeakRef.get()
            ?: return
        // absoluteAdapterPosition is read when the click happens, not at bind time, so the
        // position stays current after items move.
        itemView.setSafeOnClickListener {
            if (!adapterDelegate.getIsActionMode()) {
                adapterDelegate.showMenu(
                    this,
                    item.message,
                    itemView.findViewById(R.id.emoji),
                    absoluteAdapterPosition,
                )
            } else {
                adapterDelegate.toggleSelected(absoluteAdapterPosition)
            }
        }
        itemView.setOnLongClickListener(
            OutgoingEmojiLongClickListener(
                adapterDelegate,
                this,
                item,
            ),
        )
    }

    fun updateSendType(currentItem: MessageListItem.BaseMessageItem) {
        Timber.d("updateSendType()")
        // A recycled holder may still carry the red tint from a failed message it showed earlier.
        deliveredIndicator?.clearColorFilter()
        when (currentItem.message.message.deliveredStatus) {
            MessageDeliveredStatus.DELIVERED -> {
                deliveredIndicator?.setImageResource(R.drawable.ic_message_send)
            }

            // The red filter is set only for FAILED; it was cleared above for the other branches.
            MessageDeliveredStatus.FAILED -> {
                deliveredIndicator?.setImageResource(R.drawable.ic_warning_message_item)
                deliveredIndicator?.setColorFilter(
                    itemView.context.getColor(R.color.main_red),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            else -> {
                // Every status other than DELIVERED and FAILED shows the in-progress icon.
                deliveredIndicator?.setImageResource(R.drawable.ic_message_sending)
            }
        }

        dateView.text = messageTimeFormatter.format(currentItem.message.message.date)
        typeView.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                if (currentItem.message.message.messageType == ConversationType.BLUETOOTH) {
                    R.drawable.ic_chat_bt_outgoing
                } else {
                    R.drawable.ic_xmpp_outgoing
                },
            ),
        )

        // Rebinding the listeners here makes the menu and the long click refer to currentItem
        // rather than the item from an earlier bind.
        setClickListeners(currentItem)
    }


    // Full bind: it sets text, time, icon, listeners and delivery state in one pass, so no value
    // from a previous item survives on the recycled views.
    override fun applyChanges(item: MessageListItem.MessageEmojiItem) {
        Timber.i( "applyChanges() text: ${item.message.message.text}")
        dateView.text = messageTimeFormatter.format(item.message.message.date)
        emojiView.text = item.message.message.text
        typeView.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                if (item.message.message.messageType == ConversationType.BLUETOOTH) {
                    R.drawable.ic_chat_bt_outgoing
                } else {
                    R.drawable.ic_chat_xmpp_outgoing
                },
            ),
        )

        setClickListeners(item)

        deliveredIndicator?.let { indicator ->
            indicator.clearColorFilter()
            indicator.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context, when (item.message.message.deliveredStatus) {
                        MessageDeliveredStatus.DELIVERED -> R.drawable.ic_message_send
                        MessageDeliveredStatus.FAILED -> {
                            indicator.setColorFilter(
                                itemView.context.getColor(R.color.main_red),
                                android.graphics.PorterDuff.Mode.SRC_IN
                            )
                            R.drawable.ic_warning_message_item
                        }
                        else -> R.drawable.ic_message_sending
                    }
                )
            )
        }

        // The indicator is shown on every full bind, which undoes an earlier
        // messageTypeVisible(false) until that method is called again.
        deliveredIndicator?.visible()

        deliveredIndicator?.setOnClickListener(
            ClickDispatcher(item, this)
        )
    }

    override fun areSameItems(
        oldItem: MessageListItem.MessageEmojiItem?,
        newItem: MessageListItem.MessageEmojiItem?,
    ): Boolean {
        Timber.i("areSameItems: Holder id: ${hashCode()}" +
                " oldItem: ${oldItem?.message?.message?.id} text: ${oldItem?.message?.message?.text};" +
                " newItem: ${newItem?.message?.message?.id} text: ${newItem?.message?.message?.text};")
        // Only id and delivery status are compared, not text. For example, the same id going from
        // a sending status to DELIVERED gives false, so the row is rebound. Two null items compare
        // as equal.
        return oldItem?.message?.message?.id == newItem?.message?.message?.id &&
                oldItem?.message?.message?.deliveredStatus == newItem?.message?.message?.deliveredStatus
    }
}
