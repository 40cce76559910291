/*
 * Signals that the profile changed, sending nothing beyond the request id, with the
 * NotifyProfileChanged type and high priority.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.request

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.EmptyRequestBody

internal class NotifyProfileChangedRequest(requestId: Int) : ProtocolRequest<EmptyRequestBody>(requestId) {
    /**
     * The type alone carries the meaning, since only the request id is supplied when building this
     * request.
     */
    override val type: RequestType
        get() = RequestType.NotifyProfileChanged
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
