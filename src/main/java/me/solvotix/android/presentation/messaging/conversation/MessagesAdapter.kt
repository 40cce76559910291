/*
 * Turns a list of MessageListItem values into RecyclerView rows for a conversation: date headers,
 * incoming and outgoing message bubbles in four layouts each, progress, disconnection and
 * profile-change rows. getItemViewType maps each item to an integer code, and onCreateViewHolder
 * turns that code back into a layout and holder. onBindViewHolder then fills the holder and
 * adjusts bubble backgrounds from the neighbouring item, action-mode state and the search
 * highlight. The DiffUtil callback in the companion decides item identity and content equality,
 * and returns a string payload when only delivery status or the reply changed, which the payload
 * overload of onBindViewHolder applies without a full rebind. Multi-selection lives in a
 * position-keyed SparseBooleanArray plus a parallel item list, and holders call back through the
 * MessageAdapterDelegate methods, most of which forward to the two listeners.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.disappearHighlight
import me.solvotix.android.base.ui.view.recycler.LazyAnimatedViewHolder
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.isProfileReallyUpdated
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.linkpreview.MessageLinkPreviewLoader
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.presentation.messaging.conversation.MessageListItem.BaseMessageItem
import me.solvotix.android.presentation.messaging.conversation.MessageListItem.BtDisconnectedItem
import me.solvotix.android.presentation.messaging.conversation.MessageListItem.DateItem
import me.solvotix.android.presentation.messaging.conversation.MessageListItem.MessageEmojiItem
import me.solvotix.android.presentation.messaging.conversation.MessageListItem.MessageMediaItem
import me.solvotix.android.presentation.messaging.conversation.MessageListItem.MessageMultilineItem
import me.solvotix.android.presentation.messaging.conversation.MessageListItem.MessageSingleLineItem
import me.solvotix.android.presentation.messaging.conversation.MessageListItem.ProgressItem
import me.solvotix.android.presentation.messaging.conversation.MessageListItem.SolvotixChangedItem
import me.solvotix.android.presentation.messaging.conversation.MessageListItem.XmppDisconnectedItem
import me.solvotix.android.presentation.messaging.conversation.viewholders.BtDisconnectedViewHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.IncomingEmojiHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.IncomingHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.IncomingMediaHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.OutgoingEmojiHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.OutgoingHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.OutgoingMediaHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.ProgressViewHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.SolvotixChangedViewHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.SelectableViewHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.XmppDisconnectedViewHolder

import timber.log.Timber

/**
 * hideMessageType both hides the message-type indicator in holders and suppresses the two resend
 * menu checks below; userNickname is handed to holders through getNickname.
 */
class MessagesAdapter(
    private val inflater: LayoutInflater,
    internal val messageInteractionListener: OnMessageInteractionListener,
    private val linkInteractionListener: OnLinkInteractionListener,
    private val avatarProvider: AvatarProvider,
    private val messageTimeFormatter: MessageTimeFormatter,
    private val linksExtractor: LinksExtractor,
    private val messageLinkPreviewLoader: MessageLinkPreviewLoader,
    private val userNickname: String,
    private var hideMessageType: Boolean
) : ListAdapter<MessageListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK), MessageAdapterDelegate {

    /**
     * Deferred background recheck for the row at position 0, stored by the background helpers and
     * run from onCurrentListChanged; it sets itself back to null once it runs, and a later bind at
     * position 0 replaces any action not yet run.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Read by holders through getIsActionMode; the adapter never changes it itself.
     */
    var isActionMode: Boolean = false

    /**
     * One-shot flag set by selectItem and consumed the next time the row at selectedPosition is
     * bound, so the fade-out animation starts once rather than on every rebind.
     */
    private var pendingHighlight = false

    /**
     * Formats DateItem timestamps as day, full month name and year, using the device locale as it
     * was when the adapter was built.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault())

    /**
     * Returns the same SparseBooleanArray instance, so a caller holding it sees later toggles and
     * the clear done by removeSelection.
     */
    val selectedIds
        get() = selectedItemsIds

    /**
     * Keys are adapter positions; a deselected position is deleted rather than stored as false, so
     * size() equals the number of selected rows.
     */
    var selectedItemsIds = SparseBooleanArray()
    /**
     * Selected items in the order they were toggled on; removeSelection swaps in a new list, so a
     * caller that kept the old list keeps its old contents.
     */
    var selectedMessageWithLinksData: MutableList<MessageListItem> = mutableListOf()

    val selectedItems
        get() = selectedMessageWithLinksData

    /**
     * Number of selected positions, used by countFailed to compare against the failed-message
     * count.
     */
    val selectedCount: Int
        get() = selectedItemsIds.size()

    /**
     * Single row shown with the highlight background, separate from multi-selection; -1 means no
     * row, and only selectItem, removeFoundSelection and onBindViewHolder change it.
     */
    var selectedPosition = -1
        private set

    /**
     * Picks the grouped ("circle") bubble drawables when the item just before this position is
     * also an incoming message, otherwise the default drawables; for example, incoming messages at
     * positions 0 and 1 give position 1 the circle variants and position 0 the default.
     */
    private fun updateIncomingBackground(position: Int, holder: RecyclerView.ViewHolder) {

        // Guarded so the first row never asks for index -1.
        val previousMessage = if (position - 1 >= 0) {
            getItem(position - 1)
        } else {
            null
        }

        val view = holder.itemView

        if (previousMessage != null && previousMessage is MessageListItem.BaseMessageItem && previousMessage.message.message.incoming) {
            view.findViewById<Flow>(R.id.fullMessageFlow)?.setBackgroundResource(R.drawable.bg_conversation_incoming_circle)
            view.findViewById<Flow>(R.id.descriptionFlow)?.setBackgroundResource(R.drawable.bg_chat_media_outgoing_circle)
        } else {
            view.findViewById<Flow>(R.id.fullMessageFlow)?.setBackgroundResource(R.drawable.bg_conversation_incoming)
            view.findViewById<Flow>(R.id.descriptionFlow)?.setBackgroundResource(R.drawable.bg_chat_media_incoming)

            // The first row has no item above it, so when the list has more than one item the
            // check is redone after the next list change: the closure re-reads whatever now sits
            // at position 0 and, if it is incoming, applies the circle drawables to the captured
            // view.
            if (itemCount > 1 && position == 0) {
                pendingAction = {
                    val item = getItem(position)
                    if (item is MessageListItem.BaseMessageItem) {
                        if (item.message.message.incoming) {
                            view.findViewById<Flow>(R.id.fullMessageFlow)?.setBackgroundResource(R.drawable.bg_conversation_incoming_circle)
                            view.findViewById<Flow>(R.id.descriptionFlow)?.setBackgroundResource(R.drawable.bg_chat_media_outgoing_circle)
                        }
                    }
                    pendingAction = null
                }
            }
        }
    }

    /**
     * Same logic as updateIncomingBackground for outgoing bubbles: it also reads the item at
     * position - 1, and uses the circle drawables when that item is an outgoing message.
     */
    private fun updateOutgoingBackground(position: Int, holder: RecyclerView.ViewHolder) {
        Timber.d("updateOutgoingBackground $position")
        val nextMessage = if (position - 1 >= 0) getItem(position - 1) else null

        val view = holder.itemView

        // A date header, non-message row or incoming message above this row falls through to the
        // default outgoing drawables.
        if (nextMessage != null && nextMessage is MessageListItem.BaseMessageItem && !nextMessage.message.message.incoming) {
            view.findViewById<Flow>(R.id.fullMessageFlow)?.setBackgroundResource(R.drawable.bg_conversation_outgoing_circle)
            view.findViewById<Flow>(R.id.descriptionFlow)?.setBackgroundResource(R.drawable.bg_chat_media_outgoing_circle)
        } else {
            view.findViewById<Flow>(R.id.fullMessageFlow)?.setBackgroundResource(R.drawable.bg_conversation_outgoing)
            view.findViewById<Flow>(R.id.descriptionFlow)?.setBackgroundResource(R.drawable.bg_chat_media_outgoing)

            // Same deferred recheck as for incoming rows, but it tests for an outgoing item at
            // position 0; whichever helper bound position 0 last owns pendingAction.
            if (itemCount > 1 && position == 0) {
                pendingAction = {
                    val item = getItem(position)
                    if (item is MessageListItem.BaseMessageItem) {
                        if (!item.message.message.incoming) {
                            view.findViewById<Flow>(R.id.fullMessageFlow)?.setBackgroundResource(R.drawable.bg_conversation_outgoing_circle)
                            view.findViewById<Flow>(R.id.descriptionFlow)?.setBackgroundResource(R.drawable.bg_chat_media_outgoing_circle)
                        }
                    }
                    pendingAction = null
                }
            }
        }
    }

    override fun getNickname(): String = userNickname

    /**
     * Reads from currentList directly, so the position must lie within the list that was last
     * committed.
     */
    override fun getItemId(position: Int) = currentList[position].stableId

    /**
     * Widened to public so code outside the adapter can read items by position.
     */
    public override fun getItem(position: Int): MessageListItem = super.getItem(position)

    /**
     * Each code must match a branch in onCreateViewHolder: incoming message kinds use 2 to 5 and
     * outgoing kinds 6 to 9. For example, an outgoing MessageMultilineItem gives 7, which inflates
     * item_chat_outgoing_multiline with an OutgoingHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is MessageListItem.DateItem -> {
                13
            }
            is MessageListItem.MessageSingleLineItem -> {
                if (item.message.message.incoming) {
                    2
                } else {
                    6
                }
            }

            is MessageListItem.MessageMultilineItem -> {
                if (item.message.message.incoming) {
                    3
                } else {
                    7
                }
            }
            is MessageListItem.MessageMediaItem -> {
                if (item.message.message.incoming) {
                    4
                } else {
                    8
                }
            }
            is MessageListItem.MessageEmojiItem -> {
                if (item.message.message.incoming) {
                    5
                } else {
                    9
                }
            }
            // These three cases are matched by equality with a single value rather than by type
            // test.
            MessageListItem.ProgressItem -> {
                1
            }
            MessageListItem.BtDisconnectedItem -> {
                10
            }
            MessageListItem.XmppDisconnectedItem -> {
                11
            }
            is MessageListItem.SolvotixChangedItem -> {
                12
            }
            else -> throw IllegalStateException("Unknown view type!")
        }
    }

    /**
     * Linear scan over all rows; it returns the first index whose message id matches, skips
     * non-message rows and returns null when nothing matches.
     */
    fun getMessagePosition(messageId: Long): Int? {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item is MessageListItem.BaseMessageItem && item.message.message.id == messageId) {
                return i
            }
        }
        return null
    }

    /**
     * True when the number of selected entries that are failed messages of the given transport
     * equals selectedCount. For example, with 3 selected, 2 failed over Bluetooth and 1 failed
     * over XMPP, BLUETOOTH gives 2 versus 3, so false; with nothing selected, 0 equals 0 gives
     * true.
     */
    private fun countFailed(messageType: ConversationType): Boolean {
        var count = 0
        selectedMessageWithLinksData.forEach { item ->
            if (item is MessageListItem.BaseMessageItem) {
                val messageItem = item.message
                if ((messageItem.message.deliveredStatus == MessageDeliveredStatus.FAILED) && messageItem.message.messageType == messageType) {
                    count++
                }
            }
        }

        return selectedCount == count
    }

    /**
     * Both resend checks report false whenever message types are hidden, whatever the selection.
     */
    fun needShowResendBTItem(): Boolean = countFailed(ConversationType.BLUETOOTH) && !hideMessageType

    fun needShowResendXMPPItem(): Boolean = countFailed(ConversationType.XMPP) && !hideMessageType

    fun needShowShareMenuItem(): Boolean = if (selectedItemsIds.size() > 0) {
        true
    } else {
        false
    }

    /**
     * Tints the anchor's background with the selection colour while the listener's menu is shown,
     * and passes a dismiss callback that removes the tint again. SRC_IN keeps the drawable's shape
     * and alpha but replaces its colour. Holders that are neither incoming nor outgoing text or
     * media holders, such as emoji holders, get no tint.
     */
    @SuppressLint("RestrictedApi")
    override fun showMenu(
        holder: RecyclerView.ViewHolder,
        messageItem: MessageWithLinksData,
        anchorView: View,
        position: Int
    ) {
        messageInteractionListener.showMenu(
            holder,
            messageItem,
            anchorView,
            position,
            {
                //On Dismiss listener
                if (holder is OutgoingHolder || holder is OutgoingMediaHolder) {
                    // Outgoing bubbles have one tinted background; incoming ones also tint the
                    // descriptionFlow background, so both are cleared here.
                    anchorView.background.colorFilter = null
                } else if (holder is IncomingHolder || holder is IncomingMediaHolder) {
                    anchorView.background.colorFilter = null
                    val flowBackground = anchorView.findViewById<Flow>(R.id.descriptionFlow)
                    flowBackground?.background?.colorFilter = null
                }
            })

        if (holder is OutgoingHolder || holder is OutgoingMediaHolder) {
            anchorView.background.colorFilter =
                PorterDuffColorFilter(
                    anchorView.resources.getColor(R.color.chat_item_select_outgoing_bg),
                    PorterDuff.Mode.SRC_IN
                )
        } else if (holder is IncomingHolder || holder is IncomingMediaHolder) {
            val colorFilter =
                PorterDuffColorFilter(
                    anchorView.resources.getColor(R.color.chat_item_select_incoming_bg),
                    PorterDuff.Mode.SRC_IN
                )
            anchorView.background.colorFilter = colorFilter
            val flowBackground = anchorView.findViewById<Flow>(R.id.descriptionFlow)
            // The same filter object is shared by the bubble and the description area, so the two
            // change colour together.
            flowBackground?.background?.colorFilter = colorFilter

        }
    }

    /**
     * Each cast relies on getItemViewType and onCreateViewHolder pairing the holder type with the
     * item type; a mismatch throws ClassCastException. Progress and disconnection holders match no
     * branch and get no data, only the shared steps below.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        when (holder) {
            is TitleViewHolder -> {
                holder.applyChanges(item as DateItem)
            }
            is SolvotixChangedViewHolder -> {
                holder.applyChanges(item as SolvotixChangedItem)
            }
            is OutgoingMediaHolder -> {
                holder.applyChanges(item as BaseMessageItem)
                // Backgrounds are set after applyChanges, so the neighbour-based drawable is what
                // the row ends up showing.
                updateOutgoingBackground(position, holder)
            }
            is OutgoingHolder -> {
                Timber.i("onBindViewHolder() position: $position; text: ${(item as BaseMessageItem).message.message.text}")
                holder.applyChanges(item)
                updateOutgoingBackground(position, holder)
            }
            is IncomingMediaHolder -> {
                holder.applyChanges(item as BaseMessageItem)
                updateIncomingBackground(position, holder)
            }
            is IncomingHolder -> {
                holder.applyChanges(item as BaseMessageItem)
                updateIncomingBackground(position, holder)
            }
            is IncomingEmojiHolder -> {
                holder.applyChanges(item as MessageEmojiItem)
            }
            is OutgoingEmojiHolder -> {
                holder.applyChanges(item as MessageEmojiItem)
            }
        }

        // Every bind re-syncs the action-mode check state, because a recycled holder may still
        // show the state of its previous row; emoji holders are asked as well.
        if (holder is SelectableViewHolder) {
            holder.checkActionModeState()
        }
        if (holder is OutgoingEmojiHolder) {
            holder.checkActionModeState()
        }
        if (holder is IncomingEmojiHolder) {
            holder.checkActionModeState()
        }
        if (holder is LazyAnimatedViewHolder<*>) {
            holder.messageTypeVisible(!hideMessageType)
        }
        // Outside search mode the highlight is cleared right after its first bind, so a later
        // rebind of this row draws it plain; in search mode it stays until removeFoundSelection or
        // another selectItem.
        if (position == selectedPosition) {
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.chat_item_checked_bg
                )
            )
            if (!messageInteractionListener.isSearchMode()) {
                selectedPosition = -1
            }
            if (pendingHighlight) {
                pendingHighlight = false
                // Fades the checked colour out over 3000 ms, started at most once per selectItem
                // call because the flag is reset just before.
                holder.itemView.disappearHighlight(
                    3000L,
                    R.color.chat_item_checked_bg
                )
            }
        } else {
            // Recycled views may still carry the highlight colour, so every other row is reset to
            // transparent.
            holder.itemView.setBackgroundColor(0)
        }
    }

    /**
     * Handles partial rebinds requested by the DiffUtil payloads. A send-type payload is checked
     * first and wins when both are present, and only outgoing holders react to it. Both payload
     * paths return early and skip the full bind; with no known payload, super forwards to the
     * two-argument onBindViewHolder.
     */
    @SuppressLint("TimberArgCount")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.contains(PAYLOADS_SEND_TYPE)) {
            val item = getItem(position)
            when (holder) {
                is OutgoingMediaHolder -> {
                    holder.updateSendType(item as BaseMessageItem)
                }
                is OutgoingHolder -> {
                    Timber.d("onBindViewHolder() with payloads, position: $position; ", "text: ${(item as BaseMessageItem).message.message.text}")
                    holder.updateSendType(item)
                }
                is OutgoingEmojiHolder -> {
                    holder.updateSendType(item as BaseMessageItem)
                }
            }
            return
        }
        // Reply changes are applied only to holders implementing SelectableViewHolder; others keep
        // their current view until a full bind.
        if (payloads.contains(PAYLOADS_REPLY_TYPE)) {

            if (holder is SelectableViewHolder) {
                holder.updateReplyView(getItem(position) as BaseMessageItem)
            }
            return
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Inverse of getItemViewType. Codes 2 and 3 share IncomingHolder, and codes 6 and 7 share
     * OutgoingHolder, differing only in layout. Holders get the adapter as a WeakReference, so a
     * holder's own reference does not keep the adapter reachable. Outgoing holders take the view
     * as their first argument, unlike the incoming ones.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        13 -> {
            val view =
                inflater.inflate(R.layout.item_conversation_date, parent, false)
            TitleViewHolder(view)
        }
        2 -> {
            val view =
                inflater.inflate(R.layout.item_chat_incoming_singleline, parent, false)
            IncomingHolder(
                WeakReference(this),
                linksExtractor,
                messageTimeFormatter,
                view
            )
        }
        3 -> {
            val view =
                inflater.inflate(R.layout.item_chat_incoming_multiline, parent, false)
            IncomingHolder(
                WeakReference(this),
                linksExtractor,
                messageTimeFormatter,
                view
            )
        }
        5 -> {
            val view =
                inflater.inflate(R.layout.item_chat_incoming_emoji, parent, false)
            IncomingEmojiHolder(
                WeakReference(this),
                messageTimeFormatter,
                view
            )
        }
        4 -> {
            val view =
                inflater.inflate(R.layout.item_chat_incoming_media, parent, false)
            IncomingMediaHolder(
                linksExtractor,
                messageLinkPreviewLoader,
                WeakReference(this),
                messageTimeFormatter,
                view
            )
        }
        6 -> {
            val view =
                inflater.inflate(R.layout.item_chat_outgoing_singleline, parent, false)
            OutgoingHolder(
                view,
                linksExtractor,
                WeakReference(this),
                messageTimeFormatter
            )
        }
        7 -> {
            val view =
                inflater.inflate(R.layout.item_chat_outgoing_multiline, parent, false)
            OutgoingHolder(
                view,
                linksExtractor,
                WeakReference(this),
                messageTimeFormatter
            )
        }
        8 -> {
            val view =
                inflater.inflate(R.layout.item_chat_outgoing_media, parent, false)
            OutgoingMediaHolder(
                linksExtractor,
                messageLinkPreviewLoader,
                WeakReference(this),
                messageTimeFormatter,
                view
            )
        }
        9 -> {
            val view =
                inflater.inflate(R.layout.item_chat_outgoing_emoji, parent, false)
            OutgoingEmojiHolder(
                WeakReference(this),
                messageTimeFormatter,
                view
            )
        }
        10 -> {
            val view =
                inflater.inflate(R.layout.item_chat_disconnected_bt, parent, false)
            BtDisconnectedViewHolder(view)
        }
        11 -> {
            val view =
                inflater.inflate(R.layout.item_chat_disconnected_xmpp, parent, false)
            XmppDisconnectedViewHolder(view)
        }
        1 -> {
            val view =
                inflater.inflate(R.layout.item_conversation_progress, parent, false)
            ProgressViewHolder(view)
        }
        // The profile-change row gets the avatar provider and a click callback that forwards to
        // the interaction listener.
        12 -> {
            val view =
                inflater.inflate(R.layout.item_conversation_solvotix_changed, parent, false)
            SolvotixChangedViewHolder(
                view,
                avatarProvider
            ) { messageInteractionListener.onSolvotixChangedClick() }
        }
        else -> throw IllegalArgumentException("Unsupported viewType $viewType")
    }

    /**
     * Called after a submitted list has been committed. The pending background recheck runs only
     * when the list is non-empty and its size changed: for example, going from 20 to 21 items
     * after a new message runs it, while a same-size content update leaves it waiting.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<MessageListItem>,
        currentList: MutableList<MessageListItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)

        Timber.i("onCurrentListChanged() previousList size: ${previousList.size}; currentList: ${currentList.size}")
        if (currentList.size > 0 && previousList.size != currentList.size) {
            pendingAction?.invoke()
        }
    }

    /**
     * Rebinds the old highlighted row so the bind's else-branch paints it transparent again.
     */
    fun removeFoundSelection() {
        val oldPosition = selectedPosition
        selectedPosition = -1
        notifyItemChanged(oldPosition)
    }
    /**
     * Clears both selection stores, then rebinds every row, because any position may have shown a
     * checked state.
     */
    fun removeSelection() {
        selectedItemsIds.clear()
        selectedMessageWithLinksData = mutableListOf()
        notifyDataSetChanged()
    }

    /**
     * Rebinds both the previous and the new highlighted row, so the old one is cleared and the new
     * one painted; RecyclerView.NO_POSITION is ignored.
     */
    fun selectItem(position: Int,highlight: Boolean = false) {
        if (position != RecyclerView.NO_POSITION) {
            val oldSelectedPosition = selectedPosition
            selectedPosition = position
            pendingHighlight = highlight
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getIsActionMode(): Boolean = isActionMode

    /**
     * SparseBooleanArray.get returns false for keys never stored, so unselected positions read as
     * false.
     */
    override fun isSelected(position: Int): Boolean = selectedItemsIds.get(position)

    override fun toggleSelected(
        position: Int,
        value: Boolean
    ) {
        toggleSelection(position, value)
    }

    override fun onMessageMediaUpdated(messageWithLinksData: MessageWithLinksData) {
        messageInteractionListener.onMessageMediaUpdated(messageWithLinksData)
    }

    override fun onLongMessageClick(messageWithLinksData: MessageWithLinksData) {
        messageInteractionListener.onLongMessageClick(messageWithLinksData)
    }

    override fun onRepliedMessageClick(reply: MessageWithLinksData) {
        messageInteractionListener.onRepliedMessageClick(reply)
    }

    override fun showBottomSheetLinkMessageDialog(message: String) {
        linkInteractionListener.showBottomSheetLinkMessageDialog(message)
    }

    override fun onMessageResendBluetooth(itemMessage: MessageWithLinksData) {
        messageInteractionListener.onMessageResendBluetooth(itemMessage)
    }

    override fun onMessageRead(messageWithLinksData: MessageWithLinksData, position: Int) {
        messageInteractionListener.onMessageRead(messageWithLinksData, position)
    }

    /**
     * Flips the stored state at the position; the value argument is only passed on to
     * onMessageSelect. For example, an unselected position 4 becomes selected and its item is
     * appended to selectedMessageWithLinksData. A negative position changes nothing, but the
     * listener is still notified.
     */
    fun toggleSelection(position: Int, value: Boolean) {
        val newValue = !selectedItemsIds.get(position)
        Timber.d("OutcomingMessageViewHolder -> toggleView: position: $position, value: $newValue")
        if (position >= 0) {
            if (newValue) {
                selectedItemsIds.put(position, newValue)
                selectedMessageWithLinksData.add(getItem(position))
            } else {
                selectedItemsIds.delete(position)
                // List.remove drops the first element equal to the item at this position.
                selectedMessageWithLinksData.remove(getItem(position))
            }
            notifyItemChanged(position)
        }

        messageInteractionListener.onMessageSelect(value)
    }

    /**
     * Declared inner so it can use the adapter's dateFormat; Date(item.long) treats the value as
     * milliseconds since the epoch.
     */
    inner class TitleViewHolder(itemView: View) : LazyAnimatedViewHolder<DateItem>(itemView) {

        val tvDate: TextView = itemView.findViewById(R.id.dateText)

        override fun applyChanges(item: DateItem) {
            tvDate.text = dateFormat.format(Date(item.long))
        }

        /**
         * Two date rows count as the same when the items are equal.
         */
        override fun areSameItems(first: DateItem?, second: DateItem?) = first == second
    }

    companion object {
        /**
         * These strings are produced by preparePayloads and tested in the payload
         * onBindViewHolder, so both sides must use the same constants.
         */
        const val PAYLOADS_SEND_TYPE = "send_type"
        const val PAYLOADS_REPLY_TYPE = "reply_type"

        /**
         * Message items are the same item only when the subtype and the message id both match, so
         * a message that moves from the single-line to the multiline kind is treated as a removal
         * plus an insertion. Date rows match by timestamp and profile-change rows by the profile's
         * lastUpdated.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageListItem>() {
            override fun areItemsTheSame(
                oldItem: MessageListItem,
                newItem: MessageListItem
            ): Boolean {
                val isSame = when (oldItem) {
                    is DateItem -> {
                        oldItem.long == (newItem as? DateItem)?.long
                    }
                    is MessageEmojiItem -> {
                        newItem is MessageEmojiItem && oldItem.message.message.id == newItem.message.message.id
                    }
                    is MessageMediaItem -> {
                        newItem is MessageMediaItem && oldItem.message.message.id == newItem.message.message.id
                    }
                    is MessageMultilineItem -> {
                        newItem is MessageMultilineItem && oldItem.message.message.id == newItem.message.message.id
                    }
                    is MessageSingleLineItem -> {
                        newItem is MessageSingleLineItem && oldItem.message.message.id == newItem.message.message.id
                    }
                    is ProgressItem -> {
                        oldItem == newItem
                    }
                    is BtDisconnectedItem -> {
                        oldItem == newItem
                    }
                    is XmppDisconnectedItem -> {
                        oldItem == newItem
                    }
                    is SolvotixChangedItem -> {
                        oldItem.solvotixProfile.lastUpdated == (newItem as? SolvotixChangedItem)?.solvotixProfile?.lastUpdated
                    }
                    else -> throw IllegalStateException("Unknown message type")
                }

                Timber.d("areItemsTheSame $isSame: $oldItem; $newItem")
                return isSame
            }

            // DiffUtil calls this only for pairs that areItemsTheSame accepted, so the newItem
            // casts here follow the subtype check made there.
            override fun areContentsTheSame(
                oldItem: MessageListItem,
                newItem: MessageListItem
            ): Boolean {
                val result = when (oldItem) {
                    is DateItem -> {
                        Timber.d("areContentsTheSame date: ${oldItem.long};")
                        oldItem.long == (newItem as? DateItem)?.long
                    }
                    is ProgressItem -> {
                        oldItem == newItem
                    }
                    is BtDisconnectedItem -> {
                        oldItem == newItem
                    }
                    is XmppDisconnectedItem -> {
                        oldItem == newItem
                    }
                    is MessageSingleLineItem -> {
                        compareItemsContent(oldItem, newItem as BaseMessageItem)
                    }
                    is MessageMultilineItem -> {
                        compareItemsContent(oldItem, newItem as BaseMessageItem)
                    }
                    is MessageMediaItem -> {
                        compareItemsContent(oldItem, newItem as BaseMessageItem)
                    }
                    is MessageEmojiItem -> {
                        compareItemsContent(oldItem, newItem as BaseMessageItem)
                    }
                    is SolvotixChangedItem -> {
                        // Equal only when the new item carries a profile and
                        // isProfileReallyUpdated reports no real change from the old one.
                        val new = (newItem as? SolvotixChangedItem)?.solvotixProfile
                        (new != null && !new.isProfileReallyUpdated(oldItem.solvotixProfile))
                    }
                    else -> throw IllegalStateException("Unknown message type")
                }
                return result
            }

            // Called by DiffUtil for same items whose contents differ. Non-message rows return
            // null, which leads to a full rebind.
            override fun getChangePayload(
                oldItem: MessageListItem,
                newItem: MessageListItem
            ): Any? {

                return when (oldItem) {
                    is MessageSingleLineItem -> {
                        preparePayloads(oldItem, newItem as BaseMessageItem)
                    }
                    is MessageMultilineItem -> {
                        preparePayloads(oldItem, newItem as BaseMessageItem)
                    }
                    is MessageMediaItem -> {
                        preparePayloads(oldItem, newItem as BaseMessageItem)
                    }
                    is MessageEmojiItem -> {
                        preparePayloads(oldItem, newItem as BaseMessageItem)
                    }
                    else -> null
                }
            }
        }

        /**
         * Message content is compared on id, media readiness, read flag, delivery status and
         * parent message only, so a change to any other field, such as the text, does not trigger
         * a rebind.
         */
        private fun compareItemsContent(oldItem: BaseMessageItem, newItem: BaseMessageItem): Boolean {
            Timber.i("areContentsTheSame text: old ${oldItem.message.message.text}; new ${newItem.message.message.text};")
            return oldItem.message.message.id == newItem.message.message.id
                && oldItem.message.message.isMediaReady == newItem.message.message.isMediaReady
                && oldItem.message.message.read == newItem.message.message.read
                && oldItem.message.message.deliveredStatus == newItem.message.message.deliveredStatus
                && oldItem.message.parentMessage == newItem.message.parentMessage
        }

        /**
         * Delivery status is checked first, so when both it and the parent message changed only
         * PAYLOADS_SEND_TYPE is returned. When only isMediaReady or read changed the result is
         * null, and the row gets a full bind through the two-argument onBindViewHolder.
         */
        private fun preparePayloads(
            oldItem: BaseMessageItem,
            newItem: BaseMessageItem
        ): String? {
            return when {
                oldItem.message.message.deliveredStatus != newItem.message.message.deliveredStatus -> PAYLOADS_SEND_TYPE
                oldItem.message.parentMessage != newItem.message.parentMessage -> PAYLOADS_REPLY_TYPE
                else -> null
            }
        }
    }
}
