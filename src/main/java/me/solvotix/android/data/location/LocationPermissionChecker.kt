/*
 * Puts the context's location-permission check behind an object that FusedLocationProvider
 * receives as a dependency.
 */
package me.solvotix.android.data.location

import android.content.Context
import me.solvotix.android.base.extensions.hasLocationPermissions

class LocationPermissionChecker(private val context: Context) {
    fun hasLocationPermissions(): Boolean = context.hasLocationPermissions()
}
