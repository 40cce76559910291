/*
 * Names the two steps the permission screen can show.
 */
package me.solvotix.android.presentation.onboarding.checkpermission

enum class CheckPermissionType {

    BLUETOOTH, GEOLOCATION

}
