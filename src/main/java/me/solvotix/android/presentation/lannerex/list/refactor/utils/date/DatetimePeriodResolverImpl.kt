/*
 * Looks up the strategy registered for the period and runs it; each strategy is built lazily on
 * first use, and a missing entry throws IllegalArgumentException.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod

internal class DatetimePeriodResolverImpl(
    private val strategies: Map<SolvotixListDatetimePeriod, Lazy<DatetimePeriodResolverStrategy>>,
) : DatetimePeriodResolver {
    override fun invoke(datetimePeriod: SolvotixListDatetimePeriod): Pair<Long, Long> {
        return requireNotNull(strategies[datetimePeriod]).value()
    }
}
