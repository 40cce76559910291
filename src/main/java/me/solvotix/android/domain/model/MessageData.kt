/*
 * Holds one chat message in the domain layer: its conversation, direction, time, delivery and read
 * state, optional text and attachment details, and a remote identifier. The functions in
 * MessageDataKt map it to and from the database Message entity. messageType holds a
 * ConversationType and is separate from type. isMediaReady is the only mutable property, and
 * data-class equality and hashing use every constructor property, so changing it after the object
 * is placed in a hash-based collection changes its hash.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageType

/**
 * Keeps the class from being removed or renamed when the code is shrunk.
 */
@Keep
data class MessageData(
    val id: Long = 0L,
    val conversationId: Long,
    val type: MessageType,
    val incoming: Boolean,
    val date: Long,
    val deliveredStatus: MessageDeliveredStatus? = null,
    val read: Boolean = false,
    val text: String? = null,
    val fileName: String? = null,
    val fileSize: Long = 0L,
    val fileDownloadToken: String? = null,
    val remoteUuid: String? = null,
    val messageType: ConversationType,
    var isMediaReady: Boolean = false
) {

    /**
     * Lists every constructor property in declaration order, with text and fileDownloadToken
     * printed in full.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("MessageData(id=")
            .append(id)
            .append(", conversationId=")
            .append(conversationId)
            .append(", type=")
            .append(type)
            .append(", incoming=")
            .append(incoming)
            .append(", date=")
            .append(date)
            .append(", deliveredStatus=")
            .append(deliveredStatus)
            .append(", read=")
            .append(read)
            .append(", text=")
            .append(text)
            .append(", fileName=")
            .append(fileName)
            .append(", fileSize=")
            .append(fileSize)
            .append(", fileDownloadToken=")
            .append(fileDownloadToken)
            .append(", remoteUuid=")
            .append(remoteUuid)
            .append(", messageType=")
            .append(messageType)
            .append(", isMediaReady=")
            .append(isMediaReady)
            .append(')')
            .toString()
    }
}
