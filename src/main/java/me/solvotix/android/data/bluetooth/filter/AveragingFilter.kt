package me.solvotix.android.data.bluetooth.filter

/**
 * Smooths a stream of readings (here: distances from RSSI); each call takes the next reading and
 * returns the smoothed value.
 */
interface AveragingFilter {
    fun filter(value: Float): Float
}
