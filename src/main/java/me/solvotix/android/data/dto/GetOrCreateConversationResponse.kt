/*
 * Pairs a conversation with whether it was just created.
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep
import me.solvotix.android.data.database.entity.Conversation

@Keep class GetOrCreateConversationResponse(
    val conversation: Conversation,
    val isNew: Boolean
)
