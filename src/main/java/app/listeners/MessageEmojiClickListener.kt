package app.listeners

import android.view.View
import me.solvotix.android.presentation.messaging.conversation.MessageAdapterDelegate
import me.solvotix.android.presentation.messaging.conversation.MessageListItem
import me.solvotix.android.presentation.messaging.conversation.viewholders.IncomingEmojiHolder

/**
 * Click on an incoming emoji message: shows the message menu, or toggles the selection in action mode.
 */
class MessageEmojiClickListener(
  private val delegate: MessageAdapterDelegate,
  private val holder: IncomingEmojiHolder,
  private val item: MessageListItem.MessageEmojiItem
) : (View) -> Unit {

  /**
   * Implements a function type so it can be passed where a click lambda is expected.
   */
  override fun invoke(v: View) {
    if (!delegate.getIsActionMode())
      delegate.showMenu(holder, item.message, holder.emojiText, holder.absoluteAdapterPosition)
    else {
      // A plain click passes no second argument to toggleSelected, unlike the long-click
      // listeners, which pass true.
      delegate.toggleSelected(holder.absoluteAdapterPosition)
    }
  }
}
