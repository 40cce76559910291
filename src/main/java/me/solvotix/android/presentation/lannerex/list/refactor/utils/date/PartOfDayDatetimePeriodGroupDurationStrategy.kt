/*
 * Marker subtype that tells the part-of-day group duration strategy apart by type.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

fun interface PartOfDayDatetimePeriodGroupDurationStrategy : DatetimePeriodGroupDurationStrategy {
}
