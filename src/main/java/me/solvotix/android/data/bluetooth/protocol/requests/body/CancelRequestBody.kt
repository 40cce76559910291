/*
 * Carries a request id as a single unsigned byte. Every construction path checks that the id is in
 * 0..255.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.body

import me.solvotix.android.data.bluetooth.protocol.requests.RequestBody

class CancelRequestBody(val requestId: Int) : RequestBody {
    init {
        if (requestId < 0 || requestId > 0xff) {
            throw IllegalArgumentException("Invalid request id")
        }
    }

    /**
     * Masking makes the byte unsigned, so -56 becomes 200 and passes the check. An empty array
     * throws from first().
     */
    constructor(data: ByteArray) : this(data.first().toInt() and 0xff)

    override fun toByteArray() = byteArrayOf(requestId.toByte())

    override fun toString(): String {
        return "CancelRequestBody{" +
                "requestId=" + requestId +
                '}'
    }
}
