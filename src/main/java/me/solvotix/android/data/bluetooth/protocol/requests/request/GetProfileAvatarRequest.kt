/*
 * Bodiless request for the profile avatar, built from a request id alone and tagged
 * GetProfileAvatar with high priority.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.request

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.EmptyRequestBody

internal class GetProfileAvatarRequest(requestId: Int) : ProtocolRequest<EmptyRequestBody>(requestId) {
    /**
     * Declared as the general RequestType, unlike GetMtuRequest, so callers see only the base
     * type.
     */
    override val type: RequestType
        get() = RequestType.GetProfileAvatar
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
