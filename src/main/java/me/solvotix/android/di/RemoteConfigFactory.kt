/*
 * Registers Firebase's default Remote Config instance once, so all consumers share its fetched
 * values.
 */
package me.solvotix.android.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.koin.dsl.module

val remoteConfigModule = module {
    single { Firebase.remoteConfig }
}
