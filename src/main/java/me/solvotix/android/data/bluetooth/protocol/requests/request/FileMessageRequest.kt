/*
 * Sends a new-message body that must describe a file, tagged NewMessage with high priority. It
 * shares that type with TextMessageRequest, so the payload's isFileMessage flag is what sets the
 * two apart.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.request

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.NewMessageRequestBody

internal class FileMessageRequest(requestId: Int, override val payload: NewMessageRequestBody)
    : ProtocolRequest<NewMessageRequestBody>(requestId) {
    /**
     * The check runs on construction, so a payload whose isFileMessage is false throws
     * IllegalArgumentException and no request object is created.
     */
    init {
        require(payload.isFileMessage) {
            "File message request should contain file message payload"
        }
    }
    override val type: RequestType.NewMessage
        get() = RequestType.NewMessage
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
