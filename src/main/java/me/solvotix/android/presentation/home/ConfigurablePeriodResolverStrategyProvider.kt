/*
 * Each invoke call builds a new ConfigurablePeriodResolverStrategy, because the function type is
 * delegated to the constructor reference.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.ConfigurablePeriodResolverStrategy

internal object ConfigurablePeriodResolverStrategyProvider : () -> ConfigurablePeriodResolverStrategy by ::ConfigurablePeriodResolverStrategy
