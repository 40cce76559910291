/*
 * Bodiless request for the full profile photo, built from a request id alone; it differs from the
 * avatar request only in its GetProfileFullPhoto type.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.request

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.EmptyRequestBody

internal class GetProfileFullPhotoRequest(requestId: Int) : ProtocolRequest<EmptyRequestBody>(requestId) {
    override val type: RequestType
        get() = RequestType.GetProfileFullPhoto
    /**
     * High priority, as with every request class here.
     */
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
