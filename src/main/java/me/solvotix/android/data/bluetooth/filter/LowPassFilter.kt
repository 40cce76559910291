package me.solvotix.android.data.bluetooth.filter

/**
 * Exponential low-pass filter: each reading moves the output by ALPHA of the gap. The first
 * reading is passed through as it is.
 */
class LowPassFilter : AveragingFilter {

    private var last: Float? = null

    override fun filter(value: Float): Float {
        val result = last?.let { it + ALPHA * (value - it) } ?: value
        last = result
        return result
    }

    private companion object {
        const val ALPHA = 0.25f
    }
}
