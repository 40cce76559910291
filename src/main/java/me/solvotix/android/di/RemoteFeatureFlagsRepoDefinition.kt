/*
 * Koin definition that builds RemoteFeatureFlagsRepo on top of the FirebaseRemoteConfig resolved
 * from the scope; parameters are unused.
 */
package me.solvotix.android.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.solvotix.android.data.repo.RemoteFeatureFlagsRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RemoteFeatureFlagsRepoDefinition = { scope: Scope, _: DefinitionParameters ->
    RemoteFeatureFlagsRepo(scope.get<FirebaseRemoteConfig>())
}
