/*
 * Koin definition that builds a GetSelletixAddressUseCase, resolving both constructor arguments by
 * type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GetSelletixAddressUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val getSelletixAddressUseCaseFactory: Scope.(DefinitionParameters) -> GetSelletixAddressUseCase = {
	GetSelletixAddressUseCase(get(), get())
}
