/*
 * Builds a SetWhoAroundAvatarUseCase on the WhoAroundAvatarRepo resolved from the Koin scope and
 * ignores the definition parameters. The private constructor allows only the companion instance.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SetWhoAroundAvatarDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.SetWhoAroundAvatarUseCase> {
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.SetWhoAroundAvatarUseCase =
      me.solvotix.android.domain.usecase.SetWhoAroundAvatarUseCase(p1.get<me.solvotix.android.domain.repo.WhoAroundAvatarRepo>())

  companion object {
    val instance: SetWhoAroundAvatarDefinition = SetWhoAroundAvatarDefinition()
  }
}
