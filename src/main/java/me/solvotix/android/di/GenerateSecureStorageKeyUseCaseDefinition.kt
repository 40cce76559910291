/*
 * Koin definition that builds a GenerateSecureStorageKeyUseCase from the encryptedPrefsRepo and
 * hexStringGenerator dependencies, both resolved by type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GenerateSecureStorageKeyUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GenerateSecureStorageKeyUseCaseDefinition: Scope.(DefinitionParameters) -> GenerateSecureStorageKeyUseCase = {
    GenerateSecureStorageKeyUseCase(
        encryptedPrefsRepo = get(),
        hexStringGenerator = get()
    )
}
