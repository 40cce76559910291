/*
 * Returns a range from epoch zero to exactly one day after now, without snapping to midnight, so
 * all earlier times fall inside.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import java.util.Calendar
import java.util.GregorianCalendar

internal class ConfigurablePeriodResolverStrategy : DatetimePeriodResolverStrategy {
    override fun invoke(): Pair<Long, Long> {
        return GregorianCalendar.getInstance().let { future ->
            future.add(Calendar.DAY_OF_YEAR, 1)
            0L to future.timeInMillis
        }
    }
}
