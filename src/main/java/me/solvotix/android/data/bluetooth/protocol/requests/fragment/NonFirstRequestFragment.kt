/*
 * Models each fragment after the first, which carries only the request id, its number and a
 * required payload, so its type and length stay null.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.fragment

import me.solvotix.android.data.bluetooth.protocol.requests.RequestType

class NonFirstRequestFragment(
    requestId: UByte,
    override val number: UByte,
    payload: ByteArray
) : RequestFragment() {

    override val requestId: UByte = requestId
        get() = field
    override val payload: ByteArray = payload
        get() = field

    override val requestType: RequestType? = null
    override val payloadLength: Int? = null

}
