/*
 * Shows a bot conversation as a list of date headers, a progress row, and incoming or outgoing
 * messages in single-line or multiline layouts. getItemViewType turns each item into an integer
 * code, and onCreateViewHolder turns that code back into a holder and layout, so the two tables
 * must stay in step. onBindViewHolder fills the holder, picks a bubble background by looking at
 * the previous item, and then refreshes selection state. The DiffUtil callback in the companion
 * decides which rows ListAdapter keeps or rebinds. Message holders get a weak reference to this
 * adapter, which passes their read events on to the listener.
 */
package me.solvotix.android.presentation.messaging.bots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bot.IncomingBubbleBinder
import app.bot.OutgoingBubbleBinder
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.solvotix.android.R
import me.solvotix.android.base.ui.view.recycler.LazyAnimatedViewHolder
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.presentation.messaging.bots.viewholders.IncomingHolder
import me.solvotix.android.presentation.messaging.bots.viewholders.IncomingMultilineHolder
import me.solvotix.android.presentation.messaging.bots.viewholders.IncomingSinglelineHolder
import me.solvotix.android.presentation.messaging.bots.viewholders.OutgoingHolder
import me.solvotix.android.presentation.messaging.bots.viewholders.OutgoingMultilineHolder
import me.solvotix.android.presentation.messaging.bots.viewholders.OutgoingSinglelineHolder
import me.solvotix.android.presentation.messaging.bots.viewholders.ProgressViewHolder
import me.solvotix.android.presentation.messaging.bots.viewholders.SelectableViewHolder
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter
import timber.log.Timber

class BotMessagesAdapter(
    private val inflater: LayoutInflater,
    private val messageTimeFormatter: MessageTimeFormatter,
    private val linksExtractor: LinksExtractor,
    private val messageInteractionListener: OnMessageInteractionListener,
    userNickname: String
) : ListAdapter<BotMessageListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    BotMessageAdapterDelegate {

    /**
     * Starts as the constructor's userNickname and can be reassigned through
     * BotMessageAdapterDelegate, which every message holder reaches through its adapter reference.
     */
    override var nickname: String = userNickname
    /**
     * The locale is read once, when the adapter is built, so header text does not follow a later
     * locale change. Its only use here is TitleViewHolder.applyChanges.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault())
    var onDataReady: (() -> Unit)? = null

    /**
     * Makes ListAdapter's protected getItem public. It reads the current list, so a position
     * outside it throws.
     */
    public override fun getItem(position: Int): BotMessageListItem {
        return super.getItem(position)
    }

    /**
     * Codes: 13 is a date, 2 and 6 are incoming and outgoing single-line, 3 and 7 are incoming and
     * outgoing multiline, and 1 is progress. For example, an outgoing multiline item gives 7, and
     * onCreateViewHolder inflates item_chat_outgoing_multiline for it.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).let { item ->
        when (item) {
            is BotMessageListItem.DateItem -> 13

            is BotMessageListItem.MessageSingleLineItem -> {
                if (item.messageData.message.incoming) {
                    2
                } else {
                    6
                }
            }

            is BotMessageListItem.MessageMultilineItem -> {
                if (item.messageData.message.incoming) {
                    3
                } else {
                    7
                }
            }

            // ProgressItem is matched by equality, not by an is-check, so it is a single object.
            BotMessageListItem.ProgressItem -> 1

            else -> throw IllegalStateException("Unknown view type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Holders are matched by class, and each branch casts the item it expects. A holder and
        // item that don't match, because the view-type table was changed, fail at the cast.
        when (holder) {
            is TitleViewHolder -> holder.applyChanges(item as BotMessageListItem.DateItem)
            is OutgoingHolder -> {
                val messageItem = (item as BotMessageListItem.BaseMessageItem)
                Timber.i("onBindViewHolder() position: $position; text: ${messageItem.messageData.message.text}")
                holder.applyChanges(messageItem)

                Timber.d("updateOutgoingBackground $position")
                // Position 0 has no previous item, so the first row always gets the standalone
                // background. For example, if rows 4 and 5 are both outgoing, row 5 gets the
                // _circle variants and row 4 keeps the plain ones, unless row 3 is outgoing too.
                val previousItem = if (position - 1 >= 0) getItem(position - 1) else null
                val itemView = holder.itemView
                // A message following another outgoing one gets the joined bubble background
                if (previousItem is BotMessageListItem.BaseMessageItem && !previousItem.messageData.message.incoming) {
                    // Both lookups use the safe call, so layouts without a fullMessageFlow or
                    // descriptionFlow are skipped instead of crashing.
                    itemView.findViewById<Flow>(R.id.fullMessageFlow)
                        ?.setBackgroundResource(R.drawable.bg_conversation_outgoing_circle)
                    itemView.findViewById<Flow>(R.id.descriptionFlow)
                        ?.setBackgroundResource(R.drawable.bg_chat_media_outgoing_circle)
                } else {
                    itemView.findViewById<Flow>(R.id.fullMessageFlow)
                        ?.setBackgroundResource(R.drawable.bg_conversation_outgoing)
                    itemView.findViewById<Flow>(R.id.descriptionFlow)
                        ?.setBackgroundResource(R.drawable.bg_chat_media_outgoing)
                    // Runs only when the first row is bound and the list holds at least two items.
                    if (itemCount > 1 && position == 0) {
                        OutgoingBubbleBinder(this, position, itemView)
                    }
                }
            }
            is IncomingHolder -> {
                holder.applyChanges(item as BotMessageListItem.BaseMessageItem)

                // Same rule as the outgoing branch, but the neighbour counts only when it is
                // incoming.
                val previousItem = if (position - 1 >= 0) getItem(position - 1) else null
                val itemView = holder.itemView
                // A message following another incoming one gets the joined bubble background
                if (previousItem is BotMessageListItem.BaseMessageItem && previousItem.messageData.message.incoming) {
                    itemView.findViewById<Flow>(R.id.fullMessageFlow)
                        ?.setBackgroundResource(R.drawable.bg_conversation_incoming_circle)
                    itemView.findViewById<Flow>(R.id.descriptionFlow)
                        ?.setBackgroundResource(R.drawable.bg_chat_media_outgoing_circle)
                } else {
                    itemView.findViewById<Flow>(R.id.fullMessageFlow)
                        ?.setBackgroundResource(R.drawable.bg_conversation_incoming)
                    itemView.findViewById<Flow>(R.id.descriptionFlow)
                        ?.setBackgroundResource(R.drawable.bg_chat_media_incoming)
                    if (itemCount > 1 && position == 0) {
                        IncomingBubbleBinder(this, position, itemView)
                    }
                }
            }
        }

        // Runs after every branch above, so selection state is applied on top of freshly bound
        // content.
        if (holder is SelectableViewHolder) {
            holder.checkActionModeState()
        }
    }

    /**
     * Maps the codes from getItemViewType back to layouts. All four message holders share the
     * links extractor and time formatter, and each gets its own weak reference to this adapter. An
     * unknown code throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> ProgressViewHolder(inflater.inflate(R.layout.item_conversation_progress, parent, false))
        13 -> TitleViewHolder(inflater.inflate(R.layout.item_conversation_date, parent, false))
        2 -> IncomingSinglelineHolder(
            linksExtractor,
            WeakReference(this),
            messageTimeFormatter,
            inflater.inflate(R.layout.item_chat_incoming_singleline, parent, false)
        )

        3 -> IncomingMultilineHolder(
            linksExtractor,
            WeakReference(this),
            messageTimeFormatter,
            inflater.inflate(R.layout.item_chat_incoming_multiline, parent, false)
        )

        6 -> OutgoingSinglelineHolder(
            linksExtractor,
            WeakReference(this),
            messageTimeFormatter,
            inflater.inflate(R.layout.item_chat_outgoing_singleline, parent, false)
        )

        7 -> OutgoingMultilineHolder(
            linksExtractor,
            WeakReference(this),
            messageTimeFormatter,
            inflater.inflate(R.layout.item_chat_outgoing_multiline, parent, false)
        )

        else -> throw IllegalArgumentException("Unsupported viewType $viewType")
    }

    /**
     * The delegate callback is passed unchanged to the listener given at construction.
     */
    override fun onMessageRead(message: MessageWithLinksData) {
        messageInteractionListener.onMessageRead(message)
    }

    /**
     * Declared inner so applyChanges can use the adapter's dateFormat.
     */
    open inner class TitleViewHolder(itemView: View) :
        LazyAnimatedViewHolder<BotMessageListItem.DateItem>(itemView) {

        val tvDate: TextView = itemView.findViewById(R.id.dateText)

        override fun applyChanges(item: BotMessageListItem.DateItem) {
            // Date(long) reads the stored value as epoch milliseconds.
            tvDate.text = dateFormat.format(Date(item.long))
        }

        /**
         * Plain equality, so two nulls count as the same item.
         */
        override fun areSameItems(oldItem: BotMessageListItem.DateItem?, newItem: BotMessageListItem.DateItem?) =
            oldItem == newItem
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BotMessageListItem>() {

            // Only id, media readiness, read flag and delivery status are compared. A change to
            // the message text alone leaves the contents "the same", so the row is not rebound.
            fun BotMessageListItem.BaseMessageItem.hasSameMessageState(newItem: BotMessageListItem.BaseMessageItem): Boolean {
                Timber.d("areContentsTheSame text: old ${messageData.message.text}; new ${newItem.messageData.message.text};")
                return messageData.message.id == newItem.messageData.message.id
                        && messageData.message.isMediaReady == newItem.messageData.message.isMediaReady
                        && messageData.message.read == newItem.messageData.message.read
                        && messageData.message.deliveredStatus == newItem.messageData.message.deliveredStatus
            }

            // DiffUtil calls this only after areItemsTheSame returned true. That check already
            // requires the same message subclass, so the hard casts to BaseMessageItem hold. An
            // unknown subtype throws.
            override fun areContentsTheSame(oldItem: BotMessageListItem, newItem: BotMessageListItem) = when (oldItem) {
                is BotMessageListItem.MessageMultilineItem ->
                    oldItem.hasSameMessageState(newItem as BotMessageListItem.BaseMessageItem)
                is BotMessageListItem.MessageSingleLineItem ->
                    oldItem.hasSameMessageState(newItem as BotMessageListItem.BaseMessageItem)
                is BotMessageListItem.DateItem -> {
                    Timber.d("areContentsTheSame date: ${oldItem.long};")
                    oldItem.long == (newItem as? BotMessageListItem.DateItem)?.long
                }
                is BotMessageListItem.ProgressItem -> oldItem == newItem
                else -> throw IllegalStateException("Unknown message type")
            }


            // Message rows match on id and on keeping the same subclass. A message that moves
            // between single-line and multiline is treated as a removal plus an insertion, so it
            // gets a fresh holder of the new view type. Date rows match on their timestamp.
            override fun areItemsTheSame(oldItem: BotMessageListItem, newItem: BotMessageListItem): Boolean {
                val result = when (oldItem) {
                    is BotMessageListItem.DateItem ->
                        oldItem.long == (newItem as? BotMessageListItem.DateItem)?.long
                    is BotMessageListItem.MessageSingleLineItem ->
                        oldItem.messageData.message.id == (newItem as? BotMessageListItem.BaseMessageItem)?.messageData?.message?.id
                                && newItem is BotMessageListItem.MessageSingleLineItem
                    is BotMessageListItem.MessageMultilineItem ->
                        oldItem.messageData.message.id == (newItem as? BotMessageListItem.BaseMessageItem)?.messageData?.message?.id
                                && newItem is BotMessageListItem.MessageMultilineItem
                    is BotMessageListItem.ProgressItem -> oldItem == newItem
                    else -> throw IllegalStateException("Unknown message type")
                }
                Timber.d("areItemsTheSame $result: $oldItem; $newItem")
                return result
            }
        }
    }
}
