/*
 * Maps a list datetime period to a pair of epoch-millisecond bounds, start first.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod

interface DatetimePeriodResolver {
    operator fun invoke(datetimePeriod: SolvotixListDatetimePeriod): Pair<Long, Long>
}
