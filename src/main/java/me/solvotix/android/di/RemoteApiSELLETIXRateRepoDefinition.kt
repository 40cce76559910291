/*
 * Koin definition, explicitly typed to return RemoteApiSELLETIXRateRepo, that builds the repo from
 * the scope's FirebaseRemoteConfig and ignores parameters.
 */
package me.solvotix.android.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.solvotix.android.data.repo.RemoteApiSELLETIXRateRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RemoteApiSELLETIXRateRepoDefinition: (Scope, DefinitionParameters) -> RemoteApiSELLETIXRateRepo = { scope, _ ->
    RemoteApiSELLETIXRateRepo(scope.get<FirebaseRemoteConfig>())
}
