/*
 * Holds the fields every bot message shares; Gson reads next_message_id and message_type from
 * snake_case JSON keys, and nextMessageId may be absent.
 */
package me.solvotix.android.data.xmpp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BotMessage(
    val id: String,
    @SerializedName("next_message_id") val nextMessageId: String? = null,
    @SerializedName("message_type") val messageType: String,
    var userData: UserData? = null,
) {
    /**
     * Profile details that can be attached later through the mutable userData field.
     */
    @Keep
    data class UserData(
        val nickname: String,
        val fullName: String,
        val description: String,
        val color: String,
        val link: String,
    )
}
