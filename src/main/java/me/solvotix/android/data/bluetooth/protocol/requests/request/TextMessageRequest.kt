/*
 * Sends a new-message body that must describe text, tagged NewMessage with high priority, so it
 * mirrors FileMessageRequest with the opposite payload check.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.request

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.NewMessageRequestBody

internal class TextMessageRequest(requestId: Int, override val payload: NewMessageRequestBody)
    : ProtocolRequest<NewMessageRequestBody>(requestId) {
    /**
     * A payload whose isTextMessage is false throws IllegalArgumentException from the constructor,
     * so no request object is created for a mismatched body.
     */
    init {
        require(payload.isTextMessage) {
            "File message request should contain file message payload"
        }
    }
    override val type: RequestType.NewMessage
        get() = RequestType.NewMessage
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
