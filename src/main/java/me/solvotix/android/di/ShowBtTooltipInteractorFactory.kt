/*
 * Creates a ShowBtTooltipInteractor for Koin from one dependency resolved out of the scope by its
 * inferred type; definition parameters are unused.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.interactor.ShowBtTooltipInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShowBtTooltipInteractorFactory : Function2<Scope, DefinitionParameters, ShowBtTooltipInteractor> {
    override fun invoke(it: Scope, parameters: DefinitionParameters): ShowBtTooltipInteractor {
        return ShowBtTooltipInteractor(
            it.get()
        )
    }
}
