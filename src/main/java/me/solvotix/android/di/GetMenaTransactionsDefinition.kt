/*
 * Constructs a GetMenaTransactionsUseCase for Koin by combining the scope's WalletRepo with an
 * AccountInfoInteractor resolved from the same scope. It ignores the definition parameters, and
 * the companion instance is the only instance.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class GetMenaTransactionsDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.wallet.GetMenaTransactionsUseCase> {
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.wallet.GetMenaTransactionsUseCase =
      me.solvotix.android.domain.usecase.wallet.GetMenaTransactionsUseCase(
      p1.get<com.gallelin.walletcore.WalletRepo>(),
      p1.get<me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor>()
      )

  companion object {
    val instance: GetMenaTransactionsDefinition = GetMenaTransactionsDefinition()
  }
}
