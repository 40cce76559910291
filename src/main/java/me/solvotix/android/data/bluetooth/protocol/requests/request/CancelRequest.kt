/*
 * Wraps a CancelRequestBody as a protocol request under the caller's request id, reporting the
 * Cancel type and high priority.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.request

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.CancelRequestBody

internal class CancelRequest(requestId: Int, override val payload: CancelRequestBody)
    : ProtocolRequest<CancelRequestBody>(requestId) {
    /**
     * The narrower declared type lets callers holding a CancelRequest read the Cancel variant
     * without casting.
     */
    override val type: RequestType.Cancel
        get() = RequestType.Cancel
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
