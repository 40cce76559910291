/*
 * Binds one outgoing text message row on top of SelectableViewHolder: it fills in the reply
 * preview, time, message text, outgoing tint, delivery-status icon and channel icon. When
 * linksExtractor finds links in the text, they are styled with handlers that open the link, ask
 * the weakly held delegate for a link bottom sheet, or pass clicks and long clicks on to the
 * parent row so row selection keeps working. Diffing treats two items as the same when id and
 * delivery status match.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.listeners.MultiClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeStyledLinks
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.base.ui.ext.performParentClick
import me.solvotix.android.base.ui.ext.performParentLongClick
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.presentation.messaging.conversation.MessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter
import java.lang.ref.WeakReference

open class OutgoingHolder(itemView: View,
                          val linksExtractor: LinksExtractor,
                          val adapterDelegateWeakRef: WeakReference<MessageAdapterDelegate>,
                          private val messageTimeFormatter: MessageTimeFormatter,): SelectableViewHolder(itemView, adapterDelegateWeakRef,
    messageTimeFormatter) {

    /**
     * One flag drives both the channel icon and the status icon; GONE also frees their layout
     * space.
     */
    override fun messageTypeVisible(state: Boolean) {
        val condition = if (state) View.VISIBLE else View.GONE
        messageType.visibility = condition
        val condition2 = if (state) View.VISIBLE else View.GONE
        deliveredStatus?.visibility = condition2
    }

    override fun applyChanges(item: MessageListItem.BaseMessageItem) {
        val msg = item.message.message
        updateReplyView(item)
        messageDate.text = messageTimeFormatter.format(msg.date)
        // Null text becomes an empty string, so the text that is searched for links and the text
        // that is displayed are the same trimmed value.
        val messageText = msg.text?.trim()?: ""
        val links: List<String> = linksExtractor.getLinks(messageText)
        if (links.isNotEmpty()) {
            this.messageText?.makeStyledLinks(messageText, links,
                {
                    itemView.context.openLink(it)
                },
                { adapterDelegateWeakRef.get()?.showBottomSheetLinkMessageDialog(it) },
                { it.performParentClick() },
                { it.performParentLongClick() },
                true,
                Typeface.DEFAULT,
                R.color.chat_message_outgoing
            )
        } else {
            // Without links the text is set plainly, replacing any styled link text left from an
            // earlier bind.
            this.messageText?.text = messageText
        }

        // One colour tints the time, the channel icon and the status icon alike.
        val color = ContextCompat.getColor(itemView.context, R.color.chat_time_outgoing)
        messageDate.setTextColor(color)
        ImageViewCompat.setImageTintList(
            messageType,
            ColorStateList.valueOf(color)
        )

        deliveredStatus?.let { view ->
            ImageViewCompat.setImageTintList(
                view,
                ColorStateList.valueOf(color)
            )
            // The filter is cleared because a recycled view may still hold the red filter from an
            // earlier FAILED message; only FAILED sets it again.
            view.clearColorFilter()
            when(msg.deliveredStatus){
                MessageDeliveredStatus.DELIVERED -> { view.setImageResource(R.drawable.ic_message_send) }
                MessageDeliveredStatus.FAILED -> {
                    view.setImageResource(R.drawable.ic_warning_message_item)
                    view.setColorFilter(
                        itemView.context.getColor(R.color.main_red),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                else -> {view.setImageResource(R.drawable.ic_message_sending) }
            }
            // Shown on every bind, which undoes an earlier messageTypeVisible(false).
            view.visible()

            view.setOnClickListener(
                MultiClickListener(msg, this, item)
            )
        }

        messageType.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                if (msg.messageType == ConversationType.BLUETOOTH) {
                    R.drawable.ic_chat_bt_outgoing
                } else {
                    R.drawable.ic_xmpp_outgoing
                },
            ),
        )

        // Called last, after every view has been filled for this item.
        initViewListeners(item, itemView)
    }

    override fun areSameItems(
        oldItem: MessageListItem.BaseMessageItem?,
        newItem: MessageListItem.BaseMessageItem?,
    ): Boolean {
        // Text is not compared. For example, two items with the same id where one is FAILED and
        // the other DELIVERED give false, so the row is rebound.
        return (oldItem?.message?.message?.id == newItem?.message?.message?.id) &&
                (oldItem?.message?.message?.deliveredStatus == newItem?.message?.message?.deliveredStatus)
    }
}
