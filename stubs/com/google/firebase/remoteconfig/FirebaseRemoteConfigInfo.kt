// Stand-in for FirebaseRemoteConfigInfo of Firebase Remote Config (not served here); see
// FirebaseRemoteConfig.kt.
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigInfo {
    fun getFetchTimeMillis(): Long
    fun getLastFetchStatus(): Int
    fun getConfigSettings(): FirebaseRemoteConfigSettings
}
