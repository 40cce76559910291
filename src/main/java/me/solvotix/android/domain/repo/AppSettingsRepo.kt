/*
 * Declares two read-write string settings that hold version values for the update dialogs.
 */
package me.solvotix.android.domain.repo

interface AppSettingsRepo {

    var availableUpdateDialogVersion: String

    var updateDialogVersion: String
}
