/*
 * Wraps a new-message request whose payload is either a text message or a file message. It is
 * built from the parts to send or parsed from received bytes. On construction, the init block
 * copies text, date and uuid from whichever payload is set into nullable fields, so callers need
 * not inspect the message. The two flags report which payload the message carries.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.body

import me.solvotix.android.data.bluetooth.protocol.requests.RequestBody
import me.solvotix.android.proto.Messaging

class NewMessageRequestBody (private val request : Messaging.NewMessageRequest) : RequestBody {

    /**
     * At most one flag is true, and both are false when no payload is set.
     */
    val isTextMessage = request.messageCase == Messaging.NewMessageRequest.MessageCase.TEXTMESSAGE
    val isFileMessage = request.messageCase == Messaging.NewMessageRequest.MessageCase.FILEMESSAGE

    val text : String?
    val uuid : String?
    val date : Long?

    init {
        // Only text messages carry text, so a file message leaves this null.
        text = if (request.hasTextMessage()) {
            request.textMessage.text
        } else {
            null
        }
        // Date and uuid come from whichever payload is set. They stay null when that payload lacks
        // the field or when there is no payload.
        date = if (request.hasTextMessage() && request.textMessage.hasDate()) {
            request.textMessage.date
        } else if (request.hasFileMessage() && request.fileMessage.hasDate()) {
            request.fileMessage.date
        } else {
            null
        }
        uuid = if (request.hasTextMessage() && request.textMessage.hasUuid()) {
            request.textMessage.uuid
        } else if (request.hasFileMessage() && request.fileMessage.hasUuid()) {
            request.fileMessage.uuid
        } else {
            null
        }
    }

    constructor(text: String, date: Long, uuid: String) : this(Messaging.NewMessageRequest.newBuilder()
            .setTextMessage(Messaging.TextMessage.newBuilder()
                    .setText(text)
                    .setDate(date)
                    .setUuid(uuid)
                    .build())
            .build())

    constructor(name: String, size : Long, token: String, date: Long, uuid: String) : this(Messaging.NewMessageRequest.newBuilder()
            .setFileMessage(Messaging.FileMessage.newBuilder()
                    .setName(name)
                    .setSize(size)
                    .setToken(token)
                    .setDate(date)
                    .setUuid(uuid)
                    .build()).build())

    constructor(data: ByteArray) : this(Messaging.NewMessageRequest.parseFrom(data))

    override fun toByteArray() = request.toByteArray()

    override fun toString(): String {
        return "NewMessageRequestBody{" +
                "text=" + text +
                ";date=" + date +
                '}'
    }
}
