/*
 * Declares suspending storage for broadcast messages: create one, list those still to send, mark
 * one as sent, and delete the sent ones.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.data.database.entity.BroadcastMessage

interface BroadcastMessageRepo {

    suspend fun createBroadcastMessage(message: BroadcastMessage)

    suspend fun getMessagesToSend(): List<BroadcastMessage>

    suspend fun markMessageAsSent(message: BroadcastMessage)

    suspend fun deleteSentMessages()
}
