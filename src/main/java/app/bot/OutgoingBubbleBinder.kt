/*
 * Restyles the message bubble at one fixed adapter position. When that item is an outgoing
 * message, both flows in the item view get new backgrounds. Afterwards the adapter's onDataReady
 * slot is cleared, whatever kind of item it was.
 */
package app.bot

import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import me.solvotix.android.R
import me.solvotix.android.presentation.messaging.bots.BotMessageListItem
import me.solvotix.android.presentation.messaging.bots.BotMessagesAdapter

internal class OutgoingBubbleBinder(
    private val adapter: BotMessagesAdapter,
    private val position: Int,
    private val itemView: View
) : () -> Unit {

    override fun invoke() {
        val item = adapter.getItem(position)
        if (item is BotMessageListItem.BaseMessageItem && !item.messageData.message.incoming) {
            // A flow missing from this item view is skipped by the safe call.
            itemView.findViewById<Flow>(R.id.fullMessageFlow)?.setBackgroundResource(R.drawable.bg_conversation_outgoing_circle)
            itemView.findViewById<Flow>(R.id.descriptionFlow)?.setBackgroundResource(R.drawable.bg_chat_media_outgoing_circle)
        }
        // one-shot callback
        adapter.onDataReady = null
    }

}
