/*
 * Base for the incoming and outgoing bot message holders. It looks up the shared views once when
 * the holder is built. It also offers updateSendType, which refreshes only the delivery indicator
 * and the type icon without touching the text or the date.
 */
package me.solvotix.android.presentation.messaging.bots.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import java.lang.ref.WeakReference
import me.solvotix.android.R
import me.solvotix.android.base.ui.view.recycler.LazyAnimatedViewHolder
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.presentation.messaging.bots.BotMessageAdapterDelegate
import me.solvotix.android.presentation.messaging.bots.BotMessageListItem
import timber.log.Timber

abstract class SelectableViewHolder(
    itemView: View,
    adapterDelegateWeakRef: WeakReference<BotMessageAdapterDelegate>
) : LazyAnimatedViewHolder<BotMessageListItem.BaseMessageItem>(itemView) {

    /**
     * The text and the indicator are nullable, so every use goes through ?. The date and type
     * views are non-null types, so each layout given to these holders has to contain them.
     */
    val messageText: TextView? = itemView.findViewById(R.id.text)
    val messageDate: TextView = itemView.findViewById(R.id.date)
    val messageType: AppCompatImageView = itemView.findViewById(R.id.imageViewType)
    val deliveredStatus: ImageView? = itemView.findViewById(R.id.deliveredIndicator)

    /**
     * Repeats the tint, status-image and type-icon steps of OutgoingHolder.applyChanges for a
     * single item. This lets the send state be refreshed without a full rebind.
     */
    fun updateSendType(currentItem: BotMessageListItem.BaseMessageItem) {
        Timber.d("updateSendType()")
        itemView.context.apply{
            val color = ContextCompat.getColor(this, R.color.chat_time_outgoing)

            deliveredStatus?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color)) }

            // DELIVERED and FAILED each map to their own image. Any other status shows the sending
            // image, the same mapping OutgoingHolder uses.
            when (currentItem.messageData.message.deliveredStatus) {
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

            messageType.setImageDrawable(ContextCompat.getDrawable(itemView.context,
                    if (currentItem.messageData.message.messageType == ConversationType.BLUETOOTH) {
                        R.drawable.ic_chat_bt_outgoing
                    } else {
                        R.drawable.ic_xmpp_outgoing
                    }))
        }

        // Called last, after the images are updated, with the same item that was passed in.
        initViewListeners(currentItem)
    }

    fun initViewListeners(item: BotMessageListItem.BaseMessageItem) {

    }

    override fun checkActionModeState() {

    }
}
