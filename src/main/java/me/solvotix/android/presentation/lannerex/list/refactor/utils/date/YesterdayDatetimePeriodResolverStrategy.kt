/*
 * Returns yesterday's range, from the previous midnight to the midnight that starts today, so its
 * end equals the start of today's range.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import java.util.Calendar

internal class YesterdayDatetimePeriodResolverStrategy : BaseDatetimePeriodResolverStrategy() {
    override fun invoke(): Pair<Long, Long> {
        return createCalendar().let { calendar ->
            val cursorFuture = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val cursorPast = calendar.timeInMillis

            cursorPast to cursorFuture
        }
    }
}
