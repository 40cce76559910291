/*
 * Supplies Koin with a DayDatetimePeriodGroupDurationStrategyImpl. Every invoke returns a new
 * instance built with no arguments, so neither the scope nor the definition parameters are read.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DayDatetimePeriodGroupDurationStrategyImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DayDatetimePeriodGroupDurationStrategyFactory: (Scope, DefinitionParameters) -> DayDatetimePeriodGroupDurationStrategyImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DayDatetimePeriodGroupDurationStrategyImpl =
        DayDatetimePeriodGroupDurationStrategyImpl()
}
