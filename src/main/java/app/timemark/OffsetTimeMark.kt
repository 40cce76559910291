/*
 * Shifts a TimeMark by a fixed offset: elapsed time is the base mark's elapsed time minus the
 * offset.
 */
package app.timemark

import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark

@ExperimentalTime
class OffsetTimeMark(val baseMark: TimeMark, val offset: Duration) : TimeMark {

    override fun elapsedNow(): Duration {
        // Example: a base that has elapsed 5s with an offset of 2s gives 3s.
        return baseMark.elapsedNow() - offset
    }

    override fun plus(duration: Duration): TimeMark {
        // plus keeps the same base mark and grows only the offset, so chained calls add up.
        return OffsetTimeMark(baseMark, this.offset + duration)
    }
}
