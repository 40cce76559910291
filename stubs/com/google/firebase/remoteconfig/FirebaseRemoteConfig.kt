// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): a plain
// local config with no server. Values are settings: a system property remoteconfig.<key> wins, else
// the defaults given to setDefaultsAsync, else the SDK's static default ("" / false), as the real SDK
// reads before its first successful fetch. Only the members the app calls.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private val defaults = ConcurrentHashMap<String, String>()

    val info: FirebaseRemoteConfigInfo = object : FirebaseRemoteConfigInfo {
        override fun getFetchTimeMillis(): Long = -1L
        override fun getLastFetchStatus(): Int = LAST_FETCH_STATUS_NO_FETCH_YET
        override fun getConfigSettings(): FirebaseRemoteConfigSettings = settings
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun getString(key: String): String = System.getProperty("remoteconfig.$key") ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean =
        System.getProperty("remoteconfig.$key")?.equals("true", ignoreCase = true) ?: defaults[key]?.equals("true", ignoreCase = true) ?: DEFAULT_VALUE_FOR_BOOLEAN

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
