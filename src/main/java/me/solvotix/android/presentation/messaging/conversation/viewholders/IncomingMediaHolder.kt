/*
 * Binds an incoming message row that can carry a link preview. applyChanges refreshes the reply
 * view and hides the preview views. It then fills the date, text and type icon, and calls the
 * inherited renderMedia only once the message says its media is ready. After listeners are
 * attached, it reports the message as read at the current adapter position.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.lang.ref.WeakReference
import me.solvotix.android.R
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.linkpreview.MessageLinkPreviewLoader
import me.solvotix.android.presentation.messaging.conversation.MessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter

internal class IncomingMediaHolder(
  linksExtractor: LinksExtractor,
  messageLinkPreviewLoader: MessageLinkPreviewLoader,
  private val adapterDelegateWeakRef: WeakReference<MessageAdapterDelegate>,
  private val messageTimeFormatter: MessageTimeFormatter,
  itemView: View,
) : MediaHolder(itemView, linksExtractor, messageLinkPreviewLoader, adapterDelegateWeakRef, messageTimeFormatter) {

    override fun messageTypeVisible(visible: Boolean) {
        messageType.isVisible = visible
    }

    override fun applyChanges(item: MessageListItem.BaseMessageItem) {
        updateReplyView(item)
        // Hiding first means a recycled holder never shows an earlier message's preview while this
        // message's media is not ready.
        hideMediaViews()

        val message = item.message.message
        messageDate.text = messageTimeFormatter.format(message.date)

        // Non-empty text is trimmed and gets one trailing space, so "  hi\n" becomes "hi "; null
        // or empty text becomes "".
        messageText?.text = message.text.let { if (!it.isNullOrEmpty()) it.trim().toString() + " " else "" }
        // The icon is chosen only by whether the conversation type is BLUETOOTH.
        messageType.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                if (item.message.message.messageType == ConversationType.BLUETOOTH)
                    R.drawable.ic_chat_bt_outgoing
                else
                    R.drawable.ic_xmpp_outgoing
            )
        )

        if (message.isMediaReady) {
            renderMedia(item.message)
        }

        initViewListeners(item, itemView)

        // The delegate is held weakly, so if it has been collected the read notification is
        // silently skipped.
        adapterDelegateWeakRef.get()?.onMessageRead(item.message, absoluteAdapterPosition)
    }

    /**
     * Items differ when either the id or the delivered status differs, so a status change on the
     * same message still counts as a change.
     */
    override fun areSameItems(first: MessageListItem.BaseMessageItem?, second: MessageListItem.BaseMessageItem?) =
        first?.message?.message?.id == second?.message?.message?.id &&
            first?.message?.message?.deliveredStatus == second?.message?.message?.deliveredStatus
}
