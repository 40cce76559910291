/*
 * Creates a GenerateMnemonicUseCase for Koin, resolving its two constructor arguments from the
 * scope by inferred type and ignoring definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GenerateMnemonicUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GenerateMnemonicUseCaseFactory : Function2<Scope, DefinitionParameters, GenerateMnemonicUseCase> {
    override fun invoke(it: Scope, parameters: DefinitionParameters) =
        GenerateMnemonicUseCase(
            it.get(),
            it.get()
        )
}
