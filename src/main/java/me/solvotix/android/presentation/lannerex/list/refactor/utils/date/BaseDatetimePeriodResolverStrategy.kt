/*
 * Gives period strategies a calendar on the current date in the default time zone with hour,
 * minute, second and millisecond zeroed, so their bounds start at midnight.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import java.util.Calendar
import java.util.GregorianCalendar

internal abstract class BaseDatetimePeriodResolverStrategy : DatetimePeriodResolverStrategy {

    fun createCalendar(): Calendar {
        return GregorianCalendar.getInstance().apply {
            listOf(
                Calendar.HOUR_OF_DAY,
                Calendar.MINUTE,
                Calendar.SECOND,
                Calendar.MILLISECOND
            ).forEach { field -> set(field, 0) }
        }
    }
}
