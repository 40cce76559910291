/*
 * Builds a DatetimePeriodResolverImpl that holds one lazily created resolver strategy per
 * SolvotixListDatetimePeriod key. A strategy is constructed only when the resolver first reads
 * that entry's value.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodResolverImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DatetimePeriodResolverFactory: (Scope, DefinitionParameters) -> DatetimePeriodResolverImpl {

    /**
     * Each object passed to lazy serves as its no-argument initializer, and the default
     * synchronized Lazy builds at most one instance per entry even under concurrent first access.
     * Every invoke makes a fresh map with fresh Lazy holders, and the scope and parameters go
     * unused.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DatetimePeriodResolverImpl = DatetimePeriodResolverImpl(
        mapOf(
            SolvotixListDatetimePeriod.Today to lazy(TodayDatetimePeriodResolverStrategyProvider),
            SolvotixListDatetimePeriod.Yesterday to lazy(YesterdayDatetimePeriodResolverStrategyProvider),
            SolvotixListDatetimePeriod.Week to lazy(WeekPeriodResolverStrategyFactory),
            SolvotixListDatetimePeriod.Month to lazy(MonthPeriodResolverStrategyFactory),
            SolvotixListDatetimePeriod.PreviousMonth to lazy(PreviousMonthPeriodResolverStrategyFactory),
            SolvotixListDatetimePeriod.ConfigurablePeriod to lazy(ConfigurablePeriodResolverStrategyFactory),
            SolvotixListDatetimePeriod.UniqueConfigurablePeriod to lazy(ConfigurablePeriodResolverStrategyProvider)
        )
    )
}
