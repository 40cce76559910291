/*
 * Always returns six hours: 6 × 60 × 60 × 1000 = 21,600,000 milliseconds, a quarter of a day.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

class PartOfDayDatetimePeriodGroupDurationStrategyImpl : PartOfDayDatetimePeriodGroupDurationStrategy {
    override fun invoke(): Long = SIX_HOURS_IN_MILLIS

    private companion object {
        const val SIX_HOURS_IN_MILLIS: Long = 6L * 60L * 60L * 1000L
    }
}
