/*
 * Each invoke returns a new WeekDatetimePeriodResolverStrategy by delegating the function type to
 * its constructor.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.WeekDatetimePeriodResolverStrategy

internal object WeekPeriodResolverStrategyFactory :  () -> WeekDatetimePeriodResolverStrategy by ::WeekDatetimePeriodResolverStrategy
