/*
 * Builds a WalletCoreBackUpUseCase around the GetMnemonicUseCase resolved from the Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.WalletCoreBackUpUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WalletCoreBackUpUseCaseDefinition : (Scope, DefinitionParameters) -> WalletCoreBackUpUseCase {

    /**
     * The dependency is passed by position, so it must match the first constructor parameter of
     * the use case.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = WalletCoreBackUpUseCase(
        scope.get<GetMnemonicUseCase>()
    )
}
