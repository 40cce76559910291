/*
 * Constructs a GetActiveMasterSeedUseCase for Koin from the scope's WalletRepo, the same
 * repository type that GetAccountsDefinition resolves. p2 is ignored, and the companion holds the
 * only instance.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class GetActiveMasterSeedDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.wallet.GetActiveMasterSeedUseCase> {
  /**
   * If the scope has no WalletRepo definition, Koin throws and no use case is built.
   */
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.wallet.GetActiveMasterSeedUseCase =
      me.solvotix.android.domain.usecase.wallet.GetActiveMasterSeedUseCase(p1.get<com.gallelin.walletcore.WalletRepo>())

  companion object {
    val instance: GetActiveMasterSeedDefinition = GetActiveMasterSeedDefinition()
  }
}
