/*
 * Builds a MarkDistributionDataAsSentUseCase on the CoinDistributionDataRepo from the Koin scope,
 * the same repository type that GetUnsentDistributionDataDefinition uses. Definition parameters
 * are ignored, and only the companion instance exists.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class MarkDistributionDataAsSentDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.wallet.MarkDistributionDataAsSentUseCase> {
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.wallet.MarkDistributionDataAsSentUseCase =
      me.solvotix.android.domain.usecase.wallet.MarkDistributionDataAsSentUseCase(p1.get<me.solvotix.android.domain.repo.CoinDistributionDataRepo>())

  companion object {
    val instance: MarkDistributionDataAsSentDefinition = MarkDistributionDataAsSentDefinition()
  }
}
