package me.solvotix.android.domain.repo

/**
 * Keeps two separate version strings, one for the available-update dialog and one for the update
 * dialog.
 */
interface AppSettingsRepo {

    fun setAvailableUpdateDialogVersion(version: String)

    fun setUpdateDialogVersion(version: String)

    fun getAvailableUpdateDialogVersion(): String

    fun getUpdateDialogVersion(): String
}
