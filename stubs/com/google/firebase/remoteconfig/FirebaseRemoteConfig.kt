// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): a plain
// local config with no server. Nothing is ever fetched, so every key reads the SDK's static default
// ("" / false), as the real SDK does before its first successful fetch, unless a setting gives the
// key a value: the system property remoteconfig.<key> (e.g. remoteconfig.solvotix_host, the REST host).
// Only the members the app calls.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    val info: FirebaseRemoteConfigInfo = object : FirebaseRemoteConfigInfo {
        override fun getFetchTimeMillis(): Long = -1L
        override fun getLastFetchStatus(): Int = LAST_FETCH_STATUS_NO_FETCH_YET
        override fun getConfigSettings(): FirebaseRemoteConfigSettings = settings
    }

    fun getString(key: String): String = System.getProperty("remoteconfig.$key") ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean =
        System.getProperty("remoteconfig.$key")?.toBoolean() ?: DEFAULT_VALUE_FOR_BOOLEAN

    /** Keeps the settings (the app sets its minimum fetch interval); done at once. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** No server: there is never a newer config to activate, so the task completes with false. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = activate()

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val LAST_FETCH_STATUS_NO_FETCH_YET = 0

        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
