// Stand-in for firebase-config-ktx (not served here): the Firebase.remoteConfig extension over the
// local FirebaseRemoteConfig stand-in.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
