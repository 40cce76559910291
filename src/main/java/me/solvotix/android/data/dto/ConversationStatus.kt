/*
 * Three connection states a conversation can be in.
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep

@Keep
enum class ConversationStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
