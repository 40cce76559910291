/*
 * Binds an outgoing media message into a chat row, building on MediaHolder with a white date,
 * white channel icon and white delivery indicator. applyChanges first resets the reply preview and
 * hides media views, then fills text, date, status and channel icons, renders media only when it
 * is ready, and wires the click handlers last through initViewListeners. The delivery indicator is
 * nullable because some layouts lack it, so every use of it goes through a null-safe call.
 * areSameItems counts two items as the same only when both id and delivery status match, so a
 * status change makes them differ.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import java.lang.ref.WeakReference

import app.ui.link.ClickDispatcher

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.linkpreview.MessageLinkPreviewLoader
import me.solvotix.android.presentation.messaging.conversation.MessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter

import timber.log.Timber

class OutgoingMediaHolder(
    linksExtractor: LinksExtractor,
    messageLinkPreviewLoader: MessageLinkPreviewLoader,
    private val adapterDelegateWeakRef: WeakReference<MessageAdapterDelegate>,
    private val messageTimeFormatter: MessageTimeFormatter,
    itemView: View
) : MediaHolder(itemView, linksExtractor, messageLinkPreviewLoader, adapterDelegateWeakRef, messageTimeFormatter) {

    /**
     * The delivery indicator is shown or hidden together with the channel icon.
     */
    override fun messageTypeVisible(messageTypeVisible: Boolean) {
        messageType.isVisible = messageTypeVisible
        deliveredStatus?.isVisible = messageTypeVisible
    }

    override fun updateSendType(currentItem: MessageListItem.BaseMessageItem) {
        super.updateSendType(currentItem)
        // The base call leaves non-failed icons unfiltered, so they get a white filter here to
        // match the outgoing bubble; FAILED keeps the red filter the base set.
        if (deliveredStatus != null &&
            currentItem.message.message.deliveredStatus != MessageDeliveredStatus.FAILED) {
            deliveredStatus?.setColorFilter(ContextCompat.getColor(itemView.context, R.color.white))
        }
    }

    override fun applyChanges(item: MessageListItem.BaseMessageItem) {
        val message = item.message.message
        Timber.i("applyChanges: message: $message; links: ${item.message.links}")
        updateReplyView(item)
        hideMediaViews()
        messageDate.text = messageTimeFormatter.format(message.date)
        // Non-empty text is trimmed and gets one trailing space, e.g. "  hi \n" becomes "hi ";
        // null or empty text becomes "".
        messageText?.text = message.text.let { if (it.isNullOrEmpty()) "" else "${it.trim()} " }
        val color = ContextCompat.getColor(itemView.context, R.color.white)
        messageDate.setTextColor(color)
        ImageViewCompat.setImageTintList(messageType, ColorStateList.valueOf(color))
        deliveredStatus?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color))
            // A recycled view may still carry the red filter from a failed message bound earlier;
            // clearing it first keeps a delivered or sending icon from showing up red.
            it.clearColorFilter()
            // Any status other than DELIVERED or FAILED, such as one still in progress, shows the
            // sending icon.
            when (item.message.message.deliveredStatus) {
                MessageDeliveredStatus.DELIVERED -> {
                    it.setImageResource(R.drawable.ic_message_send)
                }
                MessageDeliveredStatus.FAILED -> {
                    it.setImageResource(R.drawable.ic_warning_message_item)
                    it.setColorFilter(itemView.context.getColor(R.color.main_red), PorterDuff.Mode.SRC_IN)
                }
                else -> {
                    it.setImageResource(R.drawable.ic_message_sending)
                }
            }
            it.visible()
        }
        // Taps on the indicator go to a ClickDispatcher that holds this item and this holder.
        deliveredStatus?.setOnClickListener(ClickDispatcher(item, this))
        messageType.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                if (message.messageType == ConversationType.BLUETOOTH) {
                    R.drawable.ic_chat_bt_outgoing
                } else {
                    R.drawable.ic_xmpp_outgoing
                }
            )
        )
        // Media is drawn only once the message reports isMediaReady; until then the media views
        // stay as hideMediaViews left them.
        if (message.isMediaReady) {
            renderMedia(item.message)
        }
        initViewListeners(item, itemView)
    }

    /**
     * Two null items compare as the same, because both ids are null; the same id with SENDING
     * versus DELIVERED compares as different.
     */
    override fun areSameItems(oldItem: MessageListItem.BaseMessageItem?, newItem: MessageListItem.BaseMessageItem?) =
        oldItem?.message?.message?.id == newItem?.message?.message?.id &&
                oldItem?.message?.message?.deliveredStatus == newItem?.message?.message?.deliveredStatus

    companion object {
        const val DEFAULT_VIEW_TYPE2 = 0
    }
}
