/*
 * Bodiless reply under a request id that reports the Ok type at high priority, the same shape as
 * NotModifiedResponse.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.response

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolResponse
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.EmptyResponseBody

internal class SuccessResponse(requestId: Int) : ProtocolResponse<EmptyResponseBody>(requestId) {
    /**
     * Narrowed to RequestType.Ok, so code holding a SuccessResponse sees the exact variant without
     * casting.
     */
    override val type: RequestType.Ok
        get() = RequestType.Ok
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
