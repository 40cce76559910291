/*
 * Persists the version strings for the two update dialogs in SharedPreferences through stringPref
 * delegates and exposes them under AppSettingsRepo's property names. Both default to "0" until
 * written.
 */
package me.solvotix.android.data.repo

import android.content.SharedPreferences
import me.solvotix.android.base.extensions.stringPref
import me.solvotix.android.domain.repo.AppSettingsRepo

class SharedPrefsAppSettingsRepo(
       sharedPreferences: SharedPreferences
) : AppSettingsRepo {

    companion object {
        /**
         * Renaming either key makes previously saved versions unreachable.
         */
        const val PREF_AVAILABLE_UPDATES_VERSION = "solvotix_available_updated_to_version"
        const val PREF_UPDATES_VERSION = "solvotix_updated_to_version"
    }

    private var updatesVersion: String by sharedPreferences.stringPref(PREF_UPDATES_VERSION, "0")
    private var availableUpdatesVersion: String by sharedPreferences.stringPref(PREF_AVAILABLE_UPDATES_VERSION, "0")


    override var availableUpdateDialogVersion: String
        get() = availableUpdatesVersion
        set(version) {
            availableUpdatesVersion = version
        }

    override var updateDialogVersion: String
        get() = updatesVersion
        set(version) {
            updatesVersion = version
        }

}
