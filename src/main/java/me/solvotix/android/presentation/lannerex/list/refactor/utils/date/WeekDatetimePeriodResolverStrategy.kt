/*
 * Returns a seven-day window ending at the next midnight: one day forward, then back by the
 * maximum day-of-week value, which is 7, covering today and the six days before it.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import java.util.Calendar

internal class WeekDatetimePeriodResolverStrategy : BaseDatetimePeriodResolverStrategy() {
    override fun invoke(): Pair<Long, Long> {
        return createCalendar().let { calendar ->
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val cursorFuture = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_YEAR, -calendar.getActualMaximum(Calendar.DAY_OF_WEEK))
            val cursorPast = calendar.timeInMillis

            cursorPast to cursorFuture
        }
    }
}
