/*
 * Koin definition that builds a CreateBtcAddressUseCase by resolving all seven of its dependencies
 * by type from the scope; the definition parameters are ignored, so callers cannot supply any of
 * them.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.CreateBtcAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CreateBtcAddressUseCaseDefinition: Scope.(DefinitionParameters) -> CreateBtcAddressUseCase = {
    CreateBtcAddressUseCase(
        walletRepo = get(),
        walletSettingsRepo = get(),
        accountInfoInteractor = get(),
        profileInteractor = get(),
        updateProfileUseCase = get(),
        uploadProfileToServerUseCase = get(),
        appDebugInfoProvider = get()
    )
}
