/*
 * Koin factory for SetSelleTixSpendableUseCase that resolves its one constructor dependency from
 * the scope by type and ignores definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.SetSelleTixSpendableUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val setSelleTixSpendableProvider: (Scope, DefinitionParameters) -> SetSelleTixSpendableUseCase = { scope, _ ->
    SetSelleTixSpendableUseCase(scope.get())
}
