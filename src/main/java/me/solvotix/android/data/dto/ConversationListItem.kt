/*
 * Groups what one conversation list row needs: the conversation, its optional profile, last
 * message and draft, the unread count, and a nullable reachability flag.
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.ProxProfile

@Keep
data class ConversationListItem(
    val conversation: Conversation,
    val profile: ProxProfile?,
    val message: Message?,
    val unreadMessageCount: Int,
    val isBtReachable: Boolean?,
    val draft: Draft?,
    val isNote: Boolean = false
)
