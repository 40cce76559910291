/*
 * Constructs a GetAccountsUseCase for Koin around the WalletRepo resolved from the scope. The
 * definition parameters are ignored, and the private constructor leaves the companion instance as
 * the only instance.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class GetAccountsDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.wallet.GetAccountsUseCase> {
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.wallet.GetAccountsUseCase =
      me.solvotix.android.domain.usecase.wallet.GetAccountsUseCase(p1.get<com.gallelin.walletcore.WalletRepo>())

  companion object {
    val instance: GetAccountsDefinition = GetAccountsDefinition()
  }
}
