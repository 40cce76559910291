/*
 * Models each row type of a bot conversation list: date separators, a progress row, and message
 * rows carrying linked message data and body text.
 */
package me.solvotix.android.presentation.messaging.bots

import me.solvotix.android.domain.model.MessageWithLinksData

sealed class BotMessageListItem {

  data class DateItem(val long: Long) : BotMessageListItem()

  object ProgressItem : BotMessageListItem()

  /**
   * Both subclasses pass their text up as messageBody, so code reading BaseMessageItem gets the
   * body regardless of line layout.
   */
  open class BaseMessageItem(
    val messageData: MessageWithLinksData,
    val messageBody: String
  ) : BotMessageListItem()

  class MessageSingleLineItem(
    messageData: MessageWithLinksData,
    val text: String
  ) : BaseMessageItem(messageData, text)

  class MessageMultilineItem(
    messageData: MessageWithLinksData,
    val text: String
  ) : BaseMessageItem(messageData, text)

}
