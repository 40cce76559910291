/*
 * Carries a FailureResponseBody back under the given request id, reporting the BluetoothError type
 * at high priority.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.response

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolResponse
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.FailureResponseBody

/**
 * Unlike the request classes, the payload goes to the ProtocolResponse constructor rather than
 * being overridden as a property.
 */
internal class FailureResponse(requestId: Int, payload: FailureResponseBody)
    : ProtocolResponse<FailureResponseBody>(requestId, payload) {
    override val type: RequestType.BluetoothError
        get() = RequestType.BluetoothError
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
