/*
 * Marker subtype that tells the day-length group duration strategy apart by type.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

fun interface DayDatetimePeriodGroupDurationStrategy : DatetimePeriodGroupDurationStrategy {
}
