package me.solvotix.android.data.bluetooth.utils

import kotlin.math.pow
import kotlin.math.roundToLong

object BTDistanceUtil {

    /**
     * Calculates distance from scan results using rssi value
     * and device defaulted TX power
     */
    fun getDistanceMeters(txPower: Int = -59, rssi: Int): Float? {
        // Zero means no reading, so null is returned; this also avoids dividing by a zero txPower.
        if (rssi == 0 || txPower == 0) return null
        val ratio = rssi * 1.0 / txPower
        val distance = if (ratio < 1.0) {
            ratio.pow(10.0)
        } else {
            0.89976 * ratio.pow(7.7095) + 0.111
        }
        // Keeps two decimals: rssi equal to txPower gives ratio 1.0, so 0.89976 + 0.111 = 1.01076,
        // returned as 1.01.
        return (distance * 100).roundToLong().toDouble().div(100).toFloat()
    }

}
