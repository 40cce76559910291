/*
 * Carries a GetProfileResponseBody under the given request id, typed GetProfileResponse at high
 * priority.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.response

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolResponse
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.GetProfileResponseBody

/**
 * The body is handed to the ProtocolResponse constructor; this class adds only the type and
 * priority overrides.
 */
internal class GetProfileResponse(requestId: Int, payload: GetProfileResponseBody)
    : ProtocolResponse<GetProfileResponseBody>(requestId, payload) {
    override val type: RequestType
        get() = RequestType.GetProfileResponse
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
