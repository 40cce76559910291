/*
 * Supplies a new TodayDatetimePeriodResolverStrategy through a no-argument provider function.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.TodayDatetimePeriodResolverStrategy

internal object TodayDatetimePeriodResolverStrategyProvider : () -> TodayDatetimePeriodResolverStrategy {

    override fun invoke(): TodayDatetimePeriodResolverStrategy {
        // Each call creates a new strategy.
        return TodayDatetimePeriodResolverStrategy()
    }

}
