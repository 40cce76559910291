/*
 * Maps a list datetime period to a group duration in milliseconds.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod

interface DatetimePeriodGroupDurationResolver {
    operator fun invoke(datetimePeriod: SolvotixListDatetimePeriod): Long
}
