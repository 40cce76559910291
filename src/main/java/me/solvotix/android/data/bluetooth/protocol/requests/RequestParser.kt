/*
 * Turns a message type, an id and raw body bytes into the matching request or response object.
 * getRequest picks one class per RequestType and builds any body from the bytes, turning null
 * bytes into an empty array. It returns null instead of throwing when the type is Unknown or
 * construction fails. Text and file messages share the NewMessage type, and the parsed body tells
 * them apart.
 */
package me.solvotix.android.data.bluetooth.protocol.requests

import me.solvotix.android.data.bluetooth.protocol.requests.body.AuthorizeRequestBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.CancelRequestBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.FailureResponseBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.FileResponseBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.GetMtuResponseBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.GetProfileRequestBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.GetProfileResponseBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.NewMessageRequestBody
import me.solvotix.android.data.bluetooth.protocol.requests.request.AuthorizeRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.CancelRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.FileMessageRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetMtuRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileAvatarRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileFullPhotoRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.NotifyProfileChangedRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.TextMessageRequest
import me.solvotix.android.data.bluetooth.protocol.requests.response.FailureResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.FileResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.GetMtuResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.GetProfileResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.NotModifiedResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.SuccessResponse

import timber.log.Timber

class RequestParser {

    /**
     * Returns null in two cases, and logs both. The first is an Unknown type. The second is any
     * constructor throwing, for example a body rejecting its bytes or ProtocolCommand rejecting an
     * id outside 0..255. Types whose command takes only an id never read bytes.
     */
    fun getRequest(type: RequestType, id: Int, bytes: ByteArray? = null): ProtocolCommand<*>? {
        var request: ProtocolCommand<*>? = null
        try {
            when (type) {
                RequestType.Authorize -> request = AuthorizeRequest(id, AuthorizeRequestBody(bytes ?: byteArrayOf()))
                RequestType.GetMtu -> request = GetMtuRequest(id)
                RequestType.Cancel -> request = CancelRequest(id, CancelRequestBody(bytes ?: byteArrayOf()))
                // Both message kinds arrive under the same type code, so the body must be parsed
                // first; its isTextMessage flag chooses TextMessageRequest or FileMessageRequest.
                RequestType.NewMessage -> {
                    val body = NewMessageRequestBody(bytes ?: byteArrayOf())
                    request = if (body.isTextMessage) {
                        TextMessageRequest(id, body)
                    } else FileMessageRequest(id, body)
                }
                // Ok, NotModified and the id-only requests have no body to build, so passing type
                // Ok with id 5 yields SuccessResponse(5) whatever bytes holds.
                RequestType.Ok -> request = SuccessResponse(id)
                RequestType.BluetoothError -> request = FailureResponse(id, FailureResponseBody(bytes ?: byteArrayOf()))
                RequestType.MtuValueResponse -> request = GetMtuResponse(id, GetMtuResponseBody(bytes ?: byteArrayOf()))
                RequestType.GetProfile -> request = GetProfileRequest(id, GetProfileRequestBody(bytes ?: byteArrayOf()))
                RequestType.GetProfileAvatar -> request = GetProfileAvatarRequest(id)
                RequestType.GetProfileFullPhoto -> request=GetProfileFullPhotoRequest(id)
                RequestType.NotModified -> request = NotModifiedResponse(id)
                RequestType.GetProfileResponse -> request = GetProfileResponse(id, GetProfileResponseBody(bytes ?: byteArrayOf()))
                RequestType.File -> request = FileResponse(id, FileResponseBody(bytes ?: byteArrayOf()))
                RequestType.NotifyProfileChanged -> request = NotifyProfileChangedRequest(id)
                is RequestType.Unknown -> Timber.e("Unknown request type: $type")
            }
        } catch (exc: Exception) {
            // Any Exception is caught here, so a malformed body is logged with its type and the
            // caller receives null rather than an exception.
            Timber.e(exc, "Failed to parse body: $type")
        }
        return request
    }
}
