/*
 * An abstract base that fixes LazyAnimatedViewHolder to MessageEmojiItem, so emoji holders such as
 * IncomingEmojiHolder share one item type.
 */
package me.solvotix.android.presentation.messaging.conversation.viewholders

import android.view.View
import me.solvotix.android.base.ui.view.recycler.LazyAnimatedViewHolder
import me.solvotix.android.presentation.messaging.conversation.MessageListItem

abstract class EmojiViewHolder(itemView: View) : LazyAnimatedViewHolder<MessageListItem.MessageEmojiItem>(itemView)
