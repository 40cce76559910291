/*
 * Supplies CreateBroadcastUseCase to Koin, resolving the broadcast message repository and both
 * profile sources from the calling scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.BroadcastMessageRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.messaging.usecase.CreateBroadcastUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateBroadcastFactory : Function2<Scope, DefinitionParameters, CreateBroadcastUseCase> {
   /**
    * The ProfileRepository binding is what the use case receives as profilePrefs, and named
    * arguments tie each value to its parameter regardless of position.
    */
   override fun invoke(_this: Scope, it: DefinitionParameters): CreateBroadcastUseCase = CreateBroadcastUseCase(
         broadcastMessageRepo = _this.get<BroadcastMessageRepo>(), profileDataRepo = _this.get<ProfileDataRepo>(),
         profilePrefs = _this.get<ProfileRepository>(),
      )
}
