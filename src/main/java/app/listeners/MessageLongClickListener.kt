/*
 * Long click listeners for emoji and selectable message holders that share one rule. Every long
 * click toggles selection of the holder's current position, passing true. Only outside action mode
 * is the delegate also given the item's message. Each listener returns true, so the event is
 * consumed.
 */
package app.listeners

import android.view.View
import me.solvotix.android.presentation.messaging.conversation.MessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.viewholders.IncomingEmojiHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.OutgoingEmojiHolder
import me.solvotix.android.presentation.messaging.conversation.viewholders.SelectableViewHolder

/**
 * Long click on an incoming emoji message: selects the item and, outside action mode,
 * reports the long click to the delegate.
 */
class MessageLongClickListener(
  private val delegate: MessageAdapterDelegate,
  private val holder: IncomingEmojiHolder,
  private val item: MessageListItem.MessageEmojiItem
) : View.OnLongClickListener {

  override fun onLongClick(v: View): Boolean {
    // Action mode is read before toggling, so the branch follows the state at the moment of the
    // click.
    if (!delegate.getIsActionMode()) {
      delegate.toggleSelected(holder.absoluteAdapterPosition, true)
      delegate.onLongMessageClick(item.message)
    } else {
      delegate.toggleSelected(holder.absoluteAdapterPosition, true)
    }
    return true
  }
}

class OutgoingEmojiLongClickListener(
  private val delegate: MessageAdapterDelegate,
  private val holder: OutgoingEmojiHolder,
  private val item: MessageListItem.BaseMessageItem
) : View.OnLongClickListener {

  override fun onLongClick(v: View): Boolean {
    if (!delegate.getIsActionMode()) {
      delegate.toggleSelected(holder.absoluteAdapterPosition, true)
      delegate.onLongMessageClick(item.message)
    } else {
      delegate.toggleSelected(holder.absoluteAdapterPosition, true)
    }
    return true
  }
}

/**
 * This differs from the two emoji listeners only in action mode, where it also makes the message
 * text selectable.
 */
class SelectableMessageLongClickListener(
  private val delegate: MessageAdapterDelegate,
  private val holder: SelectableViewHolder,
  private val item: MessageListItem.BaseMessageItem
) : View.OnLongClickListener {

  override fun onLongClick(v: View): Boolean {
    if (!delegate.getIsActionMode()) {
      delegate.toggleSelected(holder.absoluteAdapterPosition, true)
      delegate.onLongMessageClick(item.message)
    } else {
      delegate.toggleSelected(holder.absoluteAdapterPosition, true)
      // The safe call skips this when the holder has no message text view.
      holder.messageText?.setTextIsSelectable(true)
    }
    return true
  }
}
