/*
 * Base holder for selectable message rows: it looks up the shared child views once, reflects the
 * delegate's action mode and selection in a checkbox and background, and sets the status icon,
 * date, channel icon, reply preview and click handlers. The adapter delegate is reached only
 * through a WeakReference, and each method quietly does nothing once that reference is cleared.
 * Subclasses call updateReplyView and initViewListeners from their own binding and may extend
 * updateSendType. Outside action mode a tap opens the message menu, inside it a tap toggles
 * selection, and long presses go to SelectableMessageLongClickListener.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import app.ui.link.ClickDispatcher
import app.listeners.SelectableMessageLongClickListener
import app.clicks.ClickDispatcher as ReplyClickListener

import java.lang.ref.WeakReference

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.setSafeOnClickListener
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.base.ui.view.recycler.LazyAnimatedViewHolder
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.presentation.messaging.conversation.MessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter

import timber.log.Timber

abstract class SelectableViewHolder(
    itemView: View,
    private val adapterDelegateWeakRef: WeakReference<MessageAdapterDelegate>,
    private val messageTimeFormatter: MessageTimeFormatter
) : LazyAnimatedViewHolder<MessageListItem.BaseMessageItem>(itemView) {

    /** The adapter delegate, for the click dispatchers. */
    internal val delegateRef: WeakReference<MessageAdapterDelegate>
        get() = adapterDelegateWeakRef

    /**
     * Views are looked up once, at construction; the nullable ones may be absent from some row
     * layouts, so callers must use safe calls.
     */
    private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
    val messageText: TextView? = itemView.findViewById(R.id.text)
    val messageDate: TextView = itemView.findViewById(R.id.date)
    val messageType: AppCompatImageView = itemView.findViewById(R.id.imageViewType)
    val deliveredStatus: ImageView? = itemView.findViewById(R.id.deliveredIndicator)

    val replyNicknameTextView: TextView? = itemView.findViewById(R.id.replyNickname)
    val replyTextView: TextView? = itemView.findViewById(R.id.replyText)
    val replyLayout: View? = itemView.findViewById(R.id.replyLayout)

    /**
     * Outside action mode, text selection is switched off and the checkbox hidden; entering action
     * mode only shows the checkbox.
     */
    override fun checkActionModeState() {
        adapterDelegateWeakRef.get()?.apply {
            if (adapterDelegateWeakRef.get()?.getIsActionMode() == true) {
                checkBox.visible()
            } else {
                messageText?.setTextIsSelectable(false)
                checkBox.gone()
            }

            // Selection is read from the delegate by the current adapter position, and that one
            // value drives both the background and the checkbox so they cannot disagree.
            val isSelected = isSelected(absoluteAdapterPosition)
            if (isSelected) {
                itemView.setBackgroundColor(itemView.resources.getColor(R.color.chat_item_checked_bg))
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT)
            }
            checkBox.isChecked = isSelected
        }
    }

    /**
     * Sets the status icon, date, channel icon, status click and row listeners from the item,
     * without touching message text or media.
     */
    open fun updateSendType(currentItem: MessageListItem.BaseMessageItem) {
        Timber.d("updateSendType()")
        // The filter is cleared first so that a recycled view does not keep the red tint of an
        // earlier failed message.
        deliveredStatus?.clearColorFilter()
        when (currentItem.message.message.deliveredStatus) {
            MessageDeliveredStatus.DELIVERED -> {
                deliveredStatus?.setImageResource(R.drawable.ic_message_send)
            }
            MessageDeliveredStatus.FAILED -> {
                deliveredStatus?.setImageResource(R.drawable.ic_warning_message_item)
                deliveredStatus?.setColorFilter(itemView.context.getColor(R.color.main_red), PorterDuff.Mode.SRC_IN)
            }
            else -> {
                deliveredStatus?.setImageResource(R.drawable.ic_message_sending)
            }
        }
        messageDate.text = messageTimeFormatter.format(currentItem.message.message.date)
        deliveredStatus?.setOnClickListener(ClickDispatcher(currentItem, this))
        // Bluetooth messages get the Bluetooth icon; every other conversation type gets the XMPP
        // icon.
        messageType.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                if (currentItem.message.message.messageType == ConversationType.BLUETOOTH) {
                    R.drawable.ic_chat_bt_outgoing
                } else {
                    R.drawable.ic_xmpp_outgoing
                }
            )
        )
        initViewListeners(currentItem, itemView)
    }

    /**
     * Listeners are attached only if the delegate is alive at bind time; action mode and
     * absoluteAdapterPosition are read when the click happens, so they reflect the state at that
     * moment.
     */
    fun initViewListeners(item: MessageListItem.BaseMessageItem, view: View) {
        adapterDelegateWeakRef.get()?.apply {
            view.setSafeOnClickListener {
                if (!getIsActionMode()) {
                    showMenu(
                        holder = this@SelectableViewHolder,
                        message = item.message,
                        view = itemView.findViewById(R.id.fullMessageFlow),
                        position = absoluteAdapterPosition
                    )
                } else {
                    toggleSelected(absoluteAdapterPosition)
                }
            }
            view.setOnLongClickListener(
                SelectableMessageLongClickListener(
                    delegate = this,
                    holder = this@SelectableViewHolder,
                    item = item
                )
            )
        }
    }

    /**
     * With no parent message the reply layout is hidden. With a parent message the reply text is
     * set, but the layout is made visible, and given its click handler, only when the item also
     * carries a profile.
     */
    fun updateReplyView(currentItem: MessageListItem.BaseMessageItem) {
        val replyText = currentItem.message.parentMessage

        if (replyText != null) {
            replyTextView?.text = replyText.text
            val replyToUser = currentItem.profile

            if (replyToUser != null) {
                // Falls back to the nickname when fullName is null or empty.
                replyNicknameTextView?.text = if (replyToUser.fullName.isNullOrEmpty()) {
                    replyToUser.nickname
                } else {
                    replyToUser.fullName
                }
                replyLayout?.setOnClickListener(ReplyClickListener(this, currentItem))
                replyLayout?.visibility = View.VISIBLE
            }
        } else {
            replyLayout?.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
