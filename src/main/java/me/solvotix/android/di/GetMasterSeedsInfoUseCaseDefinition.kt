/*
 * Koin definition that builds a GetMasterSeedsInfoUseCase from the wallet repository and the
 * appDebugInfoProvider, both resolved from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GetMasterSeedsInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetMasterSeedsInfoUseCaseDefinition: Scope.(DefinitionParameters) -> GetMasterSeedsInfoUseCase = {
    GetMasterSeedsInfoUseCase(
        walletRepo = get(),
        appDebugInfoProvider = get()
    )
}
