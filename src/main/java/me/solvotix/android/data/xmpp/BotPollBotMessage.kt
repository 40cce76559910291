/*
 * A poll message adds a prompt and answer choices, and each choice names the message that follows
 * it.
 */
package me.solvotix.android.data.xmpp

import androidx.annotation.Keep

/**
 * The constructor passes null for userData.
 */
@Keep
class BotPollBotMessage(
    id: String,
    nextMessageId: String?,
    messageType: String,
    val message: String,
    val answers: List<PollVariant>,
) : BotMessage(id, nextMessageId, messageType, null) {
    @Keep
    data class PollVariant(
        val id: Int,
        val title: String,
        val nextMessageId: String
    )
}
