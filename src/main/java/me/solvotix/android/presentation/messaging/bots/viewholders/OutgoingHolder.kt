/*
 * Binds an outgoing bot message. It sets the formatted date and the body text, styled around the
 * first link if any. It then tints the date, the type icon and the optional delivery indicator
 * with one colour, picks the indicator image from the delivered status and the type icon from the
 * conversation type. Unlike the incoming holder, it sends no read report to the delegate.
 */
package me.solvotix.android.presentation.messaging.bots.viewholders

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.ui.listeners.ViewClickListener
import java.lang.ref.WeakReference
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeNotClickableLink
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.presentation.messaging.bots.BotMessageAdapterDelegate
import me.solvotix.android.presentation.messaging.bots.BotMessageListItem
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter

abstract class OutgoingHolder(
    itemView: View,
    val linksExtractor: LinksExtractor,
    val adapterDelegateWeakRef: WeakReference<BotMessageAdapterDelegate>,
    private val messageTimeFormatter: MessageTimeFormatter
) : SelectableViewHolder(itemView, adapterDelegateWeakRef) {

    /**
     * Runs on every bind. Because messageText and deliveredStatus are nullable, layouts without
     * those views skip their steps instead of failing.
     */
    override fun applyChanges(item: BotMessageListItem.BaseMessageItem) {

        val message = item.messageData.message
        messageDate.text  = messageTimeFormatter.format(message.date)

        val links = linksExtractor.getLinks(item.messageBody)

        // Only the first link is used. With no links at all, the body is set as plain text and no
        // click listener is attached.
        if (links.isNotEmpty()) {
            val clickDispatcher = ViewClickListener(links.first())
            messageText?.setOnClickListener(clickDispatcher)
            messageText?.makeNotClickableLink(item.messageBody, links.first(), R.color.colorTextInverse)
        } else {
            messageText?.text = item.messageBody
        }

        // Inside run, this is the view's Context, so one colour lookup serves the date text, the
        // type icon and the indicator tint.
        itemView.context.run {
            val color = ContextCompat.getColor(this, R.color.chat_time_outgoing)

            messageDate.setTextColor(color)
            ImageViewCompat.setImageTintList(messageType, ColorStateList.valueOf(color))
            deliveredStatus?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color)) }

            // DELIVERED and FAILED each get their own image. Every other status falls into else
            // and shows the sending image.
            when (message.deliveredStatus) {
                MessageDeliveredStatus.DELIVERED -> {
                    deliveredStatus?.setImageResource(R.drawable.ic_message_send)
                }
                MessageDeliveredStatus.FAILED -> {
                    deliveredStatus?.setImageResource(R.drawable.ic_message_not_send)
                }
                else -> {
                    deliveredStatus?.setImageResource(R.drawable.ic_message_sending)
                }
            }
            // The indicator is made visible only after its image and tint are set. If the layout
            // has no indicator, nothing happens.
            deliveredStatus?.visible()

            // The type icon depends only on whether the conversation type is BLUETOOTH; every
            // other type gets the second drawable.
            messageType.setImageDrawable(ContextCompat.getDrawable(this,
                if (message.messageType == ConversationType.BLUETOOTH) {
                    R.drawable.ic_chat_bt_outgoing
                } else {
                    R.drawable.ic_xmpp_outgoing
                }))
        }

        messageText?.let { initViewListeners(item) }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The delivered status is part of the match, so a message going from sending to FAILED counts
     * as a different item even though its id is the same.
     */
    override fun areSameItems(old: BotMessageListItem.BaseMessageItem?, new: BotMessageListItem.BaseMessageItem?): Boolean {
        return (old?.messageData?.message?.id == new?.messageData?.message?.id) &&
                (old?.messageData?.message?.deliveredStatus == new?.messageData?.message?.deliveredStatus)
    }
}
