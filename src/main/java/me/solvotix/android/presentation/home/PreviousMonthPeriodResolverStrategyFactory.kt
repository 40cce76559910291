/*
 * Delegates the function type to the constructor reference, so every invoke returns a new
 * PreviousMonthDatetimePeriodResolverStrategy.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.PreviousMonthDatetimePeriodResolverStrategy

internal object PreviousMonthPeriodResolverStrategyFactory : () -> PreviousMonthDatetimePeriodResolverStrategy by ::PreviousMonthDatetimePeriodResolverStrategy
