/*
 * Builds a GetUnsentDistributionDataUseCase on the CoinDistributionDataRepo resolved from the Koin
 * scope. It reads no definition parameters, and the private constructor leaves the companion
 * instance as the only instance.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class GetUnsentDistributionDataDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.wallet.GetUnsentDistributionDataUseCase> {
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.wallet.GetUnsentDistributionDataUseCase =
      me.solvotix.android.domain.usecase.wallet.GetUnsentDistributionDataUseCase(p1.get<me.solvotix.android.domain.repo.CoinDistributionDataRepo>())

  companion object {
    val instance: GetUnsentDistributionDataDefinition = GetUnsentDistributionDataDefinition()
  }
}
