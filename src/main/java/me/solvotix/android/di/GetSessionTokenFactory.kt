/*
 * Creates a GetSessionTokenUseCase from a ProfileRepository and a RefreshSessionTokenUseCase, both
 * resolved from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetSessionTokenFactory : (Scope, DefinitionParameters) -> GetSessionTokenUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetSessionTokenUseCase {
        // The repository is passed first and the refresh use case second, matching the
        // constructor's parameter order.
        return GetSessionTokenUseCase(
            scope.get<ProfileRepository>(),
            scope.get<RefreshSessionTokenUseCase>()
        )
    }
}
