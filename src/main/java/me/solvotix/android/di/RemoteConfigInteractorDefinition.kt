/*
 * Koin definition that builds a RemoteConfigInteractor around its single dependency,
 * remoteApiDistributionEnableRepo, resolved by type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.RemoteConfigInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RemoteConfigInteractorDefinition: Scope.(DefinitionParameters) -> RemoteConfigInteractor = {
    RemoteConfigInteractor(
        remoteApiDistributionEnableRepo = get(),
    )
}
