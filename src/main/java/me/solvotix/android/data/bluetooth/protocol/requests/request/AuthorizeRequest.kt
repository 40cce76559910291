/*
 * Wraps an AuthorizeRequestBody as a protocol request under the caller's request id, tagged with
 * the Authorize type and high priority.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.request

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.AuthorizeRequestBody

internal class AuthorizeRequest(requestId: Int, override val payload: AuthorizeRequestBody)
    : ProtocolRequest<AuthorizeRequestBody>(requestId) {
    /**
     * Declared as the narrower RequestType.Authorize, so code holding this class sees the exact
     * variant without a cast.
     */
    override val type: RequestType.Authorize
        get() = RequestType.Authorize
    override val priority: RequestPriority
        get() = RequestPriority.HIGH
}
