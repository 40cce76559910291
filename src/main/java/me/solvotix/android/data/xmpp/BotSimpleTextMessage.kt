/*
 * A plain text bot message that adds one message string read from the JSON key message.
 */
package me.solvotix.android.data.xmpp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The constructor passes null for userData.
 */
@Keep
class BotSimpleTextMessage(
    id: String,
    nextMessageId: String?,
    messageType: String,
    @SerializedName("message") val message: String,
) : BotMessage(id, nextMessageId, messageType, null)
