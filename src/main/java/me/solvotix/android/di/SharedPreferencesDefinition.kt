/*
 * Opens the app's private SharedPreferences file through the application context.
 */
package me.solvotix.android.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

object SharedPreferencesDefinition {

    /**
     * Changing this name opens a different file, leaving values stored under the old name unread.
     */
    private const val APP_PREF_FILE_NAME = "solvotix_app_prefs"

    val instance: Definition<SharedPreferences> = {
        androidContext().applicationContext.getSharedPreferences(APP_PREF_FILE_NAME, Context.MODE_PRIVATE)
    }
}
