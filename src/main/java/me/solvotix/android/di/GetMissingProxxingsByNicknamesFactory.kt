/*
 * Provides a GetMissingProxxingsByNicknamesUseCase whose only dependency is the
 * DeviceDiscoveryRepo resolved from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.usecase.wallet.GetMissingProxxingsByNicknamesUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetMissingProxxingsByNicknamesFactory : (Scope, DefinitionParameters) -> GetMissingProxxingsByNicknamesUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetMissingProxxingsByNicknamesUseCase {
        // No caller parameters are read, so the result depends only on what the scope binds for
        // DeviceDiscoveryRepo.
        return GetMissingProxxingsByNicknamesUseCase(scope.get<DeviceDiscoveryRepo>())
    }
}
