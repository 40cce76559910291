/*
 * A response with no payload. Every toByteArray call returns the same zero-length array.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.body

import me.solvotix.android.data.bluetooth.protocol.requests.ResponseBody

object EmptyResponseBody : ResponseBody {
    private val emptyBytes = ByteArray(0)

    override fun toByteArray(): ByteArray {
        return emptyBytes
    }
}
