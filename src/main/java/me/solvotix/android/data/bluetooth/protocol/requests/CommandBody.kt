/*
 * Gives every request or response body one way to serialize itself to bytes.
 */
package me.solvotix.android.data.bluetooth.protocol.requests

interface CommandBody {
    fun toByteArray(): ByteArray
}
