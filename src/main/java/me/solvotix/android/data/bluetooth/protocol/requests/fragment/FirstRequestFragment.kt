/*
 * Models the opening fragment of a request. It is the only kind that carries the type and the
 * total payload length. Its number is fixed at zero, and the init block rejects a negative length
 * or a positive length with no payload.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.fragment

import me.solvotix.android.data.bluetooth.protocol.requests.RequestType

class FirstRequestFragment(
    requestId: UByte,
    override val requestType: RequestType,
    override val payloadLength: Int,
    payload: ByteArray?
): RequestFragment() {

    override val number: UByte = RequestFragment.ZERO_BYTE
    override val requestId: UByte = requestId
        get() = field
    override val payload: ByteArray? = payload
        get() = field

    init {
        require(payloadLength >= 0) { "Invalid payloadLength" }
        require(payloadLength <= 0 || payload != null) { "Payload is missing while payloadLength is greater than zero" }
    }

}
