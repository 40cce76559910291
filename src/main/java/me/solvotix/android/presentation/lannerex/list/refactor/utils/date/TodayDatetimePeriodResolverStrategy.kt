/*
 * Returns today's range, from the midnight that starts it to the next midnight; adding a day of
 * year rolls across month and year ends.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import java.util.Calendar

internal class TodayDatetimePeriodResolverStrategy : BaseDatetimePeriodResolverStrategy() {
    override fun invoke(): Pair<Long, Long> {
        return createCalendar().let { calendar ->
            val cursorPast = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val cursorFuture = calendar.timeInMillis

            cursorPast to cursorFuture
        }
    }
}
