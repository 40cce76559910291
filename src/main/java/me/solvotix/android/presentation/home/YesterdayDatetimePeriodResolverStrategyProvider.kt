/*
 * Supplies a new YesterdayDatetimePeriodResolverStrategy through a provider function that takes no
 * arguments.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.YesterdayDatetimePeriodResolverStrategy

internal object YesterdayDatetimePeriodResolverStrategyProvider : () -> YesterdayDatetimePeriodResolverStrategy {

    override fun invoke(): YesterdayDatetimePeriodResolverStrategy {
        // Every invocation returns a separate instance.
        return YesterdayDatetimePeriodResolverStrategy()
    }

}
