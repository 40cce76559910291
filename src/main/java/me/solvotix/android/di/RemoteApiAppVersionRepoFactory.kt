/*
 * Koin factory that builds a RemoteApiAppVersionRepo around the FirebaseRemoteConfig registered in
 * the scope; definition parameters are not used.
 */
package me.solvotix.android.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import me.solvotix.android.data.repo.RemoteApiAppVersionRepo

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val remoteApiAppVersionRepoFactory: (Scope, DefinitionParameters) -> RemoteApiAppVersionRepo =
    { scope, _ ->
        RemoteApiAppVersionRepo(
            remoteConfig = scope.get<FirebaseRemoteConfig>()
        )
    }
