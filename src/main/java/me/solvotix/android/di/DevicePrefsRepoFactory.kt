/*
 * Koin definition building a DevicePrefsRepo on top of the ProfilePrefs resolved from the
 * container.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.DevicePrefsRepo
import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import org.koin.core.definition.Definition

val DevicePrefsRepoFactory: Definition<DevicePrefsRepo> = {
    DevicePrefsRepo(
        get<ProfilePrefs>()
    )
}
