package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.CreateBtcChangeAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the same repositories as the SELLETIX change definition, plus appDebugInfoProvider.
 */
val CreateBtcChangeAddressUseCaseDefinition: Scope.(DefinitionParameters) -> CreateBtcChangeAddressUseCase = {
    CreateBtcChangeAddressUseCase(
        walletRepo = get(),
        walletSettingsRepo = get(),
        appDebugInfoProvider = get()
    )
}
