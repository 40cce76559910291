/*
 * Always returns one day: 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

class DayDatetimePeriodGroupDurationStrategyImpl : DayDatetimePeriodGroupDurationStrategy {
    override fun invoke(): Long = DAY_IN_MILLIS

    private companion object {
        const val DAY_IN_MILLIS: Long = 24L * 60L * 60L * 1000L
    }
}
