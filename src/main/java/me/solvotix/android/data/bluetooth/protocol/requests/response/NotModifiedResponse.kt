/*
 * Reply with an empty body, built from a request id alone, that reports the NotModified type at
 * high priority.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.response

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolResponse
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.EmptyResponseBody

/**
 * Only the request id is passed up, so the payload is whatever ProtocolResponse supplies for that
 * one-argument constructor.
 */
internal class NotModifiedResponse(requestId: Int) : ProtocolResponse<EmptyResponseBody>(requestId) {
    override val type: RequestType
        get() = RequestType.NotModified
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
