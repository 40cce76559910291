/*
 * Converts an Int to a four-byte little-endian array and back, e.g. 1 becomes [1, 0, 0, 0].
 */
package me.solvotix.android.base.util.bluetooth

import java.nio.ByteBuffer
import java.nio.ByteOrder

fun Int.toByteArray(): ByteArray =
    ByteBuffer.allocate(Integer.SIZE / java.lang.Byte.SIZE)
        .order(ByteOrder.LITTLE_ENDIAN)
        .putInt(this)
        .array()

fun ByteArray.toInt(): Int {
    return ByteBuffer.wrap(this).order(ByteOrder.LITTLE_ENDIAN).int
}
