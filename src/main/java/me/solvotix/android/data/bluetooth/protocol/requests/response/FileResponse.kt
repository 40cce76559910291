/*
 * Returns file data as a FileResponseBody under the given request id, tagged with the File type.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.response

import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolResponse
import me.solvotix.android.data.bluetooth.protocol.requests.RequestPriority
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.body.FileResponseBody

internal class FileResponse(requestId: Int, payload: FileResponseBody)
    : ProtocolResponse<FileResponseBody>(requestId, payload) {
    override val type: RequestType
        get() = RequestType.File
    /**
     * The only LOW priority among these request and response classes; every other one reports
     * HIGH.
     */
    override val priority: RequestPriority
        get() = RequestPriority.LOW
}
