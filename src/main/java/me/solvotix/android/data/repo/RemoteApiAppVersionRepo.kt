/*
 * Reads the app version string from the Firebase Remote Config instance it is given, under the key
 * "app_version". It does not fetch, so it returns whatever config is currently active.
 */
package me.solvotix.android.data.repo

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.solvotix.android.domain.repo.ApiAppVersionRepo

class RemoteApiAppVersionRepo(
        private val remoteConfig: FirebaseRemoteConfig
) : ApiAppVersionRepo {

    override fun getAppVersionString(): String {
        return remoteConfig.getString(APP_VERSION_KEY)
    }

    companion object {
        const val APP_VERSION_KEY = "app_version"
    }
}
