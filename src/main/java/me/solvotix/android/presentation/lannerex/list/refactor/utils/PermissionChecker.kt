/*
 * Contract that exposes the permissions not yet granted as a flow; both location kinds carry a
 * denial count, and launch, cancel and disableLocationBackgroundCheck drive the checking.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils

import kotlinx.coroutines.flow.Flow

interface PermissionChecker {

    sealed interface Permission {
        object Bluetooth : Permission

        @JvmInline
        value class Location(val countLocationPermissionDenied: Int) : Permission

        @JvmInline
        value class LocationBackground(val countLocationPermissionDenied: Int) : Permission
    }

    val notGrantedPermissions: Flow<List<Permission>>

    fun launch()

    fun cancel()

    suspend fun disableLocationBackgroundCheck()
}
