/*
 * Asks for a profile, carrying a GetProfileRequestBody under the given request id and reporting
 * the GetProfile type at high priority.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.request

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.GetProfileRequestBody

/**
 * The payload is a constructor property overriding the base member, so the body passed in is
 * exactly what the request exposes.
 */
internal class GetProfileRequest(requestId: Int, override val payload: GetProfileRequestBody)
    : ProtocolRequest<GetProfileRequestBody>(requestId) {
    override val type: RequestType
        get() = RequestType.GetProfile
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
