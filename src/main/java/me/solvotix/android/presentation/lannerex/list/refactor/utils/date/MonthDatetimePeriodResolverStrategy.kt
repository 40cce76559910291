/*
 * Returns the current calendar month, from midnight on its first day to midnight on the first of
 * the next month; December rolls over into January.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import java.util.Calendar

internal class MonthDatetimePeriodResolverStrategy : BaseDatetimePeriodResolverStrategy() {
    override fun invoke(): Pair<Long, Long> {
        return createCalendar().let { calendar ->
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val cursorPast = calendar.timeInMillis
            calendar.add(Calendar.MONTH, 1)
            val cursorFuture = calendar.timeInMillis

            cursorPast to cursorFuture
        }
    }
}
