/*
 * Bot message for a poll response whose two extra fields Gson reads from snake_case JSON keys.
 */
package me.solvotix.android.data.xmpp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UserPollResponseBotMessage(
    id: String,
    text: String?,
    messageType: String,
    @SerializedName("response_id") val responseId: Int,
    @SerializedName("response_title") val responseTitle: String,
) : BotMessage(id, text, messageType)
