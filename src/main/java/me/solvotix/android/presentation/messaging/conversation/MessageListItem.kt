/*
 * Sealed set of row types for the conversation list, each fixing its stableId at construction.
 * Message rows reuse the message's database id, date rows their timestamp, and the changed-profile
 * row its lastUpdated value.
 */
package me.solvotix.android.presentation.messaging.conversation

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.MessageWithLinksData

sealed class MessageListItem(val stableId: Long) {

    data class DateItem(val long: Long) : MessageListItem(long)

    open class BaseMessageItem(
        val message: MessageWithLinksData, val profile: ProxProfile? = null
    ) : MessageListItem(message.message.id)

    class MessageSingleLineItem(
        message: MessageWithLinksData,
        profile: ProxProfile?
    ) : BaseMessageItem(message, profile)

    class MessageMultilineItem(
        message: MessageWithLinksData,
        profile: ProxProfile?
    ) : BaseMessageItem(message, profile)

    class MessageMediaItem(
        message: MessageWithLinksData,
        profile: ProxProfile?
    ) : BaseMessageItem(message, profile)

    /**
     * Passes no profile, so profile is always null for emoji rows.
     */
    class MessageEmojiItem(
        message: MessageWithLinksData
    ) : BaseMessageItem(message)

    /**
     * nanoTime runs once, when the object is first initialized, so this id stays constant for the
     * rest of the process.
     */
    object ProgressItem : MessageListItem(System.nanoTime())

    object BtDisconnectedItem : MessageListItem(System.nanoTime())

    object XmppDisconnectedItem : MessageListItem(System.nanoTime())

    data class SolvotixChangedItem(
        val solvotixProfile: ProxProfile
    ) : MessageListItem(solvotixProfile.lastUpdated)
}
