/*
 * Answers feature-flag queries from Firebase Remote Config, using the enum constant's name as the
 * config key.
 */
package me.solvotix.android.data.repo

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.solvotix.android.domain.model.RemoteFeatureEnum
import me.solvotix.android.domain.repo.ApiFeatureFlagsRepo
import timber.log.Timber

class RemoteFeatureFlagsRepo(private val remoteConfig: FirebaseRemoteConfig) : ApiFeatureFlagsRepo {
    override fun isFeatureEnabled(feature: RemoteFeatureEnum): Boolean {
        // fetchAndActivate starts a Task and does not wait for it, so getBoolean below reads the
        // config that is active now; runCatching only catches exceptions thrown while starting the
        // fetch.
        runCatching { remoteConfig.fetchAndActivate() }
            .onFailure { Timber.e(it, "Failed to fetch remote config") }

        return remoteConfig.getBoolean(feature.name)
    }
}
