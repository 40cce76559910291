/*
 * Binds an incoming text message row on top of SelectableViewHolder. applyChanges fills the reply
 * preview, the time and the trimmed text. It styles any links the LinksExtractor finds, sets the
 * transport icon, attaches the row listeners and reports the message as read. A tap on a link span
 * opens the link, and a long press asks the adapter delegate to show a link dialog. Other taps and
 * long presses on the text are passed to ParentClickHandler and ParentLongClickHandler, so the
 * row's own handlers can still run.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeStyledLinks
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.presentation.messaging.conversation.MessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter
import java.lang.ref.WeakReference

/**
 * This class is open so subclasses can extend the incoming text binding.
 */
open class IncomingHolder(
    val adapterDelegateWeakRef: WeakReference<MessageAdapterDelegate>,
    val linksExtractor: LinksExtractor,
    private val timeFormatter: MessageTimeFormatter,
    itemView: View
) : SelectableViewHolder(itemView, adapterDelegateWeakRef, timeFormatter) {

    override fun messageTypeVisible(visible: Boolean) {
        messageType.visibility = if (visible) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
    }

    override fun applyChanges(item: MessageListItem.BaseMessageItem) {
        val message = item.message.message
        updateReplyView(item)
        messageDate.text = timeFormatter.format(message.date)

        // Null or empty text becomes an empty string; other text has surrounding whitespace
        // trimmed. For example, "  hi " is shown as "hi", and link extraction also runs on "hi".
        val text = message.text.let {
            if (it.isNullOrEmpty()) {
                ""
            }
            else {
                it.trim()
            }
        }

        val links = linksExtractor.getLinks(text)
        if (links.isNotEmpty()) {
            // messageText is nullable; if it is absent, neither the link nor the plain-text path
            // sets anything.
            messageText?.let {
                it.makeStyledLinks(
                    text = text,
                    links = links,
                    onClickListener = {
                        itemView.context.openLink(link = it)
                    },
                    onLongClickListener = {
                        adapterDelegateWeakRef.get()?.showBottomSheetLinkMessageDialog(it)
                    },
                    onViewClick = ParentClickHandler,
                    onViewLongClick = ParentLongClickHandler,
                    underlined = true,
                    typefaceText = Typeface.DEFAULT,
                    color = R.color.gold
                )
            }
        }
        else {
            // With no links found, the text is set plainly, which replaces any styled text left
            // from an earlier binding.
            messageText?.text = text
        }
        val context = itemView.context
        // Bluetooth messages get the Bluetooth icon; every other type gets ic_xmpp_outgoing.
        messageType.setImageDrawable(ContextCompat.getDrawable(context, if (item.message.message.messageType == ConversationType.BLUETOOTH) {
            R.drawable.ic_chat_bt_outgoing
        }
        else {
            R.drawable.ic_xmpp_outgoing
        }))
        // Listeners are attached after the contents are set, so they act on this bind's item.
        initViewListeners(item, itemView)
        adapterDelegateWeakRef.get()?.onMessageRead(item.message, absoluteAdapterPosition)
    }

    override fun areSameItems(oldItem: MessageListItem.BaseMessageItem?, newItem: MessageListItem.BaseMessageItem?): Boolean {
        // The id must match before delivery status is compared. A status change on the same
        // message returns false, and two null items count as equal.
        return if (oldItem?.message?.message?.id == newItem?.message?.message?.id) {
            oldItem?.message?.message?.deliveredStatus == newItem?.message?.message?.deliveredStatus
        }
        else {
            false
        }
    }
}
