/*
 * Asks for the MTU with an empty body, carrying only the request id and reporting the GetMtu type
 * at high priority; payload is not overridden here, so it comes from ProtocolRequest.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.request

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.EmptyRequestBody

internal class GetMtuRequest(requestId: Int) : ProtocolRequest<EmptyRequestBody>(requestId) {
    override val type: RequestType.GetMtu
        get() = RequestType.GetMtu
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
