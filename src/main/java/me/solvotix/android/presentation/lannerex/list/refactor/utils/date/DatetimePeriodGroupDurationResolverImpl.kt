/*
 * Picks the group duration for a period: Today and Yesterday use the part-of-day strategy, every
 * other period the day strategy. With the Impl classes that means six hours (21,600,000 ms)
 * against one day (86,400,000 ms).
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod

internal class DatetimePeriodGroupDurationResolverImpl(
    private val dayDatetimePeriodGroupDurationStrategy: DayDatetimePeriodGroupDurationStrategy,
    private val partOfDayDatetimePeriodGroupDurationStrategy: PartOfDayDatetimePeriodGroupDurationStrategy
) : DatetimePeriodGroupDurationResolver {
    override fun invoke(datetimePeriod: SolvotixListDatetimePeriod): Long {
        return when (datetimePeriod) {
            SolvotixListDatetimePeriod.Today,
            SolvotixListDatetimePeriod.Yesterday -> partOfDayDatetimePeriodGroupDurationStrategy()
            else -> dayDatetimePeriodGroupDurationStrategy()
        }
    }
}
