/*
 * Wires a RefreshSessionTokenUseCase from three repositories (token, profile and device) and two
 * other use cases (cached signature and logout), all fetched from the calling Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.repo.TokenRepo
import me.solvotix.android.domain.usecase.CachedSignatureUseCase
import me.solvotix.android.domain.usecase.LogoutUseCase
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RefreshSessionTokenUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // The nested use cases come from the same scope, so their own definitions are resolved as
        // part of this call. Argument order fixes the lookup order: token, profile, device,
        // signature, then logout.
        return RefreshSessionTokenUseCase(
                tokenRepo = scope.get<TokenRepo>(null, null),
                profileRepo = scope.get<ProfileRepository>(null, null),
                deviceRepo = scope.get<DeviceRepo>(null, null),
                cachedSignatureUseCase = scope.get<CachedSignatureUseCase>(null, null),
                logoutUseCase = scope.get<LogoutUseCase>(null, null))
    }

    companion object {
        val instance: RefreshSessionTokenUseCaseFactory = RefreshSessionTokenUseCaseFactory()
    }
}
