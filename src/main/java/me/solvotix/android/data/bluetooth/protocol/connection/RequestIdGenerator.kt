/*
 * Hands out request IDs that are odd on the client and even otherwise, so the two sides' IDs
 * differ in parity.
 */
package me.solvotix.android.data.bluetooth.protocol.connection

import android.os.Looper

class RequestIdGenerator(isClient: Boolean) {

    private val initialId = if (isClient) 1 else 2
    private var nextRequestId = initialId

    fun getNextId(): Int {
        if (!isMainThread()) {
            throw IllegalAccessException("Must be called from main thread")
        }
        val currentId = nextRequestId
        nextRequestId += 2
        // Wraps past 255: the client gives 1, 3, …, 255, then 1 again, and the other side gives 2,
        // …, 254, then 2.
        if (nextRequestId > 255) {
            nextRequestId = initialId
        }
        return currentId
    }

    private fun isMainThread() = Looper.getMainLooper() === Looper.myLooper()
}
