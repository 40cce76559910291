/*
 * Koin definition that builds a GetDiscoveryByIdInteractor around the DeviceDiscoveryRepo resolved
 * from the given scope. The two null arguments request the default qualifier and no parameters,
 * and the definition parameters are ignored.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.usecase.GetDiscoveryByIdInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetDiscoveryByIdInteractorFactory : Function2<Scope, DefinitionParameters, GetDiscoveryByIdInteractor> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetDiscoveryByIdInteractor {
        return GetDiscoveryByIdInteractor(
            scope.get<DeviceDiscoveryRepo>(null, null),
        )
    }
}
