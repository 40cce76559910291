/*
 * Passes raw file bytes through, and toByteArray returns the stored array itself rather than a
 * copy.
 */
package me.solvotix.android.data.bluetooth.protocol.requests.body

import me.solvotix.android.data.bluetooth.protocol.requests.ResponseBody

class FileResponseBody(val body: ByteArray) : ResponseBody {
    override fun toByteArray() = body
}
