/*
 * Receives read events for messages shown in a bot conversation.
 */
package me.solvotix.android.presentation.messaging.bots

import me.solvotix.android.domain.model.MessageWithLinksData

interface OnMessageInteractionListener {
    fun onMessageRead(message: MessageWithLinksData)
}
