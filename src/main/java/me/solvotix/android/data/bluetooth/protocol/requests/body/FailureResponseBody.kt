/*
 * Wraps a Bluetooth error message that holds one error code. It is built from a code to send or
 * parsed from received bytes, and toByteArray serializes the wrapped message unchanged.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.body

import me.solvotix.android.data.bluetooth.protocol.requests.ResponseBody
import me.solvotix.android.proto.Error

class FailureResponseBody (private val body : Error.BluetoothError) : ResponseBody {
    /**
     * Taken from the message once at construction.
     */
    val error: Error.BluetoothErrors = body.code

    constructor(error : Error.BluetoothErrors) : this(Error.BluetoothError.newBuilder().setCode(error).build())
    constructor(data : ByteArray) : this(Error.BluetoothError.parseFrom(data))

    override fun toByteArray(): ByteArray {
        return body.toByteArray()
    }

    override fun toString(): String {
        return "FailureResponseBody{" +
                "error=" + error +
                '}'
    }

}
