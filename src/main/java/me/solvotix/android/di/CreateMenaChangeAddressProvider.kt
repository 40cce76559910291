/*
 * Koin factory for CreateMenaChangeAddressUseCase, resolving each of its two constructor arguments
 * from the scope by the declared parameter type.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.CreateMenaChangeAddressUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val createMenaChangeAddressProvider: (Scope, DefinitionParameters) -> CreateMenaChangeAddressUseCase = { scope, _ ->
    CreateMenaChangeAddressUseCase(scope.get(), scope.get())
}
