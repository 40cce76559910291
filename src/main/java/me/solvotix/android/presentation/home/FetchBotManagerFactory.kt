/*
 * Builds a FetchBotManager for Koin from several pieces resolved out of the given scope: a
 * location provider, the bot-generation use case, two repositories and the dispatcher registered
 * under the IO qualifier. The definition parameters are unused.
 */
package me.solvotix.android.presentation.home

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import me.solvotix.android.data.bots.FetchBotManager
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.di.IO
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.GenerateBotsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FetchBotManagerFactory : Function2<Scope, DefinitionParameters, FetchBotManager> {
    override fun invoke(scope: Scope, it: DefinitionParameters): FetchBotManager {
        val locationProvider = scope.get<LocationProvider>(null, null)
        // The IO qualifier picks one named CoroutineDispatcher binding; a null qualifier here
        // would ask Koin for the unqualified one instead.
        val dispatcher = scope.get<CoroutineDispatcher>(IO, null)
        // GlobalScope is passed directly rather than resolved, so coroutines launched in it are
        // not cancelled along with any screen or Koin scope.
        return FetchBotManager(
            GlobalScope,
            locationProvider,
            scope.get<GenerateBotsUseCase>(null, null),
            dispatcher,
            scope.get<DeviceDiscoveryDataRepo>(null, null),
            scope.get<ProfileDataRepo>(null, null),
        )
    }
}
