/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which the registry
 * doesn't serve). Values are settings: a system property remoteconfig.<key> wins, else the
 * defaults given to setDefaultsAsync; fetchAndActivate does nothing and succeeds.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun getString(key: String): String = System.getProperty("remoteconfig.$key") ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).equals("true", ignoreCase = true)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
