/*
 * Binds an incoming bot message into the views that SelectableViewHolder looks up. It formats the
 * date, sets the body text (styled around its first link when one is found) and picks the type
 * icon by conversation type. It then tells the weakly held adapter delegate that the message was
 * read.
 */
package me.solvotix.android.presentation.messaging.bots.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import app.clicks2.ClickDispatcher
import java.lang.ref.WeakReference
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeNotClickableLink
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.presentation.messaging.bots.BotMessageAdapterDelegate
import me.solvotix.android.presentation.messaging.bots.BotMessageListItem
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter

abstract class IncomingHolder(
    private val adapterDelegateWeakRef: WeakReference<BotMessageAdapterDelegate>,
    val linksExtractor: LinksExtractor,
    private val messageTimeFormatter: MessageTimeFormatter,
    itemView: View,
) : SelectableViewHolder(itemView, adapterDelegateWeakRef) {

    /**
     * Runs on every bind. messageText may be missing from the layout, so each text step uses ?.
     * and does nothing in that case.
     */
    override fun applyChanges(item: BotMessageListItem.BaseMessageItem) {

        val message = item.messageData.message
        messageDate.text = messageTimeFormatter.format(message.date)

        val links = linksExtractor.getLinks(item.messageBody)

        // Only the first extracted link is passed to the click listener and to the styling call.
        // Any later links in the body get no listener of their own.
        if (links.isNotEmpty()) {
            val clickDispatcher = ClickDispatcher(links.first())
            messageText?.setOnClickListener(clickDispatcher)
            messageText?.makeNotClickableLink(item.messageBody, links.first(), R.color.gold)
        } else messageText?.text = item.messageBody

        messageType.setImageDrawable(ContextCompat.getDrawable(itemView.context,
            if (item.messageData.message.messageType == ConversationType.BLUETOOTH) {
                R.drawable.ic_chat_bt_outgoing
            } else {
                R.drawable.ic_xmpp_outgoing
            }))

        messageText?.let { initViewListeners(item) }

        // The delegate is reached through the WeakReference on each bind. Once it has been
        // collected, get() returns null and no read report is sent.
        adapterDelegateWeakRef.get()?.onMessageRead(item.messageData)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Two items match only when both their message ids and their delivered statuses are equal. An
     * item whose status changes keeps its id but no longer counts as the same.
     */
    override fun areSameItems(old: BotMessageListItem.BaseMessageItem?, new: BotMessageListItem.BaseMessageItem?): Boolean {
        return (old?.messageData?.message?.id == new?.messageData?.message?.id) &&
                (old?.messageData?.message?.deliveredStatus == new?.messageData?.message?.deliveredStatus)
    }
}
