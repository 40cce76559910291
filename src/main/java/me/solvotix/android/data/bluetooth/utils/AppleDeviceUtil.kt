package me.solvotix.android.data.bluetooth.utils

import android.bluetooth.le.ScanResult

object AppleDeviceUtil {

    /**
     * Byte pattern matched anywhere after the first byte of the raw scan record.
     */
    private val APPLE_MANUFACTURER_PREFIX = byteArrayOf(0x14, 0xFF.toByte(), 0x4c, 0x00, 0x01)

    /**
     * Checks if this is an Apple device by looking for the Apple
     * manufacturer data prefix in the raw scan record.
     */
    fun isAppleDevice(scanResult: ScanResult): Boolean {
        return scanResult.scanRecord?.bytes?.run {
            indexOfSubArray(APPLE_MANUFACTURER_PREFIX) > 0
        } ?: false
    }

    /**
     * Returns the first start index where every byte matches, or -1 when absent or when the
     * subarray is longer than this array.
     */
    private fun ByteArray.indexOfSubArray(subarray: ByteArray): Int {
        for (i in 0 until size - subarray.size + 1) {
            var found = true
            for (j in subarray.indices) {
                if (get(i + j) != subarray[j]) {
                    found = false
                    break
                }
            }
            if (found) {
                return i
            }
        }
        return -1
    }

}
