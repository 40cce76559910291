/*
 * Returns the previous calendar month, from midnight on its first day to midnight on the first of
 * the current month.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import java.util.Calendar

internal class PreviousMonthDatetimePeriodResolverStrategy : BaseDatetimePeriodResolverStrategy() {
    override fun invoke(): Pair<Long, Long> {
        return createCalendar().let { calendar ->
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val cursorPast = calendar.timeInMillis
            // After this step cursorFuture holds the earlier bound, so it is returned first.
            calendar.add(Calendar.MONTH, -1)
            val cursorFuture = calendar.timeInMillis

            cursorFuture to cursorPast
        }
    }
}
