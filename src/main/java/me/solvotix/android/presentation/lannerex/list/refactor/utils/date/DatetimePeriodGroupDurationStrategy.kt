/*
 * Function interface that yields a group duration in milliseconds.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

fun interface DatetimePeriodGroupDurationStrategy {
    operator fun invoke(): Long
}
