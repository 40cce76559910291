/*
 * Builds a LoadProfileViaBTUseCase from five dependencies the Koin scope resolves by type: a
 * ProfileDataRepo, the BTProtocolApi, an AvatarProvider, a ProfileBroadcastManager and
 * SentryAnalytics.
 */
package me.solvotix.android.di

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import me.solvotix.android.data.broadcast.ProfileBroadcastManager
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.LoadProfileViaBTUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoadProfileUseCaseFactory : Function2<Scope, DefinitionParameters, LoadProfileViaBTUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): LoadProfileViaBTUseCase {
        // Arguments are passed by position, so reordering them changes which constructor parameter
        // gets which dependency or breaks the build.
        return LoadProfileViaBTUseCase(
          scope.get<ProfileDataRepo>(),
          scope.get<BTProtocolApi>(),
          scope.get<AvatarProvider>(),
          scope.get<ProfileBroadcastManager>(),
          scope.get<SentryAnalytics>(),
        )
    }
}
