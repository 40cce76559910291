/*
 * Creates GetLastSolvotixUseCase backed by the DeviceDiscoveryDataRepo bound in Koin, which get
 * looks up by type in the scope handed to invoke.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.usecase.messaging.usecase.GetLastSolvotixUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLastSolvotixFactory : Function2<Scope, DefinitionParameters, GetLastSolvotixUseCase> {
   override fun invoke(
      _this: Scope,
      it: DefinitionParameters,
   ): GetLastSolvotixUseCase = GetLastSolvotixUseCase(deviceDiscoveryDataRepo = _this.get<DeviceDiscoveryDataRepo>())
}
