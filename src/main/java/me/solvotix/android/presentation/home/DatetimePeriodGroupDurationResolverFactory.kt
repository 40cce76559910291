/*
 * Builds a DatetimePeriodGroupDurationResolverImpl from a day strategy and a part-of-day strategy,
 * each looked up by type in the Koin scope. The object is itself the (Scope, DefinitionParameters)
 * function that a Koin definition needs.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodGroupDurationResolverImpl
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DayDatetimePeriodGroupDurationStrategy
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.PartOfDayDatetimePeriodGroupDurationStrategy
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DatetimePeriodGroupDurationResolverFactory: (Scope, DefinitionParameters) -> DatetimePeriodGroupDurationResolverImpl {

    /**
     * The definition parameters are ignored. Argument order is the day strategy first, then the
     * part-of-day strategy.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DatetimePeriodGroupDurationResolverImpl =
        DatetimePeriodGroupDurationResolverImpl(
            scope.get(DayDatetimePeriodGroupDurationStrategy::class, null, null),
            scope.get(PartOfDayDatetimePeriodGroupDurationStrategy::class, null, null)
        )
}
