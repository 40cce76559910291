/*
 * Lets a message list report read messages and gives it the chat's nickname.
 */
package me.solvotix.android.presentation.messaging.bots

import me.solvotix.android.domain.model.MessageWithLinksData

interface BotMessageAdapterDelegate {

    val nickname: String
    fun onMessageRead(message: MessageWithLinksData)

}
