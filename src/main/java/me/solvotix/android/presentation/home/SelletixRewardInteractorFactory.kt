/*
 * Koin definition that builds a SelletixRewardInteractor around the DeviceRepo resolved from the
 * given scope. The definition parameters are ignored, and the two nulls request the default
 * qualifier and no parameters.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.usecase.SelletixRewardInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SelletixRewardInteractorFactory : Function2<Scope, DefinitionParameters, SelletixRewardInteractor> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SelletixRewardInteractor {
        return SelletixRewardInteractor(
            scope.get<DeviceRepo>(null, null),
        )
    }
}
