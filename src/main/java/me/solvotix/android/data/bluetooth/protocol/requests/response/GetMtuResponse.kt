/*
 * Carries a GetMtuResponseBody under the given request id, with the MtuValueResponse type and high
 * priority.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.response

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolResponse
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.GetMtuResponseBody

internal class GetMtuResponse(requestId: Int, payload: GetMtuResponseBody)
    : ProtocolResponse<GetMtuResponseBody>(requestId, payload) {
    /**
     * Narrowed to RequestType.MtuValueResponse, so holders of this class get the exact variant
     * without a cast.
     */
    override val type: RequestType.MtuValueResponse
        get() = RequestType.MtuValueResponse
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
