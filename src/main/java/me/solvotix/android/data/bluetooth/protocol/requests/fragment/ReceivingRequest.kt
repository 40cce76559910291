/*
 * Gathers an incoming request's payload as its fragments arrive. The constructor takes the id,
 * type, declared length and first bytes, appendPayload adds later bytes, and isPayloadComplete
 * reports when enough bytes have arrived.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.fragment

import kotlin.ExperimentalUnsignedTypes
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType

@ExperimentalUnsignedTypes
class ReceivingRequest(
    val id: UByte,
    val type: RequestType,
    val payloadLength: Int,
    payload: ByteArray?,
    var lastFragmentNumber: UByte
) {

    var payload: ByteArray? = payload
        private set

    fun appendPayload(data: ByteArray) {
        // Each call builds a new array; a null payload is simply replaced by data.
        payload = payload?.let {
            it + data
        } ?: data
    }

    /**
     * A null payload counts as zero bytes, so a request declared with length 0 is complete at
     * once.
     */
    val isPayloadComplete: Boolean
        get() = (payload?.size ?: 0) >= payloadLength

    val isResponse: Boolean
        get() = type.isResponse()

    override fun toString(): String {
        return "ReceivingRequest{" +
                "id=" + id +
                ", type=" + type +
                ", payloadLength=" + payloadLength +
                ", payload=" + payload +
                ", lastFragmentNumber=" + lastFragmentNumber +
                '}'
    }

}
