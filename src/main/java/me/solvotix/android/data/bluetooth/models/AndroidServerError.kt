/*
 * Lists two server-side failures: services not added and characteristic notification error.
 */
package me.solvotix.android.data.bluetooth.models

enum class AndroidServerError {
    SERVICES_NOT_ADDED,
    NOTIFY_CHARACTERISTICS_ERROR
}
