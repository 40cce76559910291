/*
 * Lists the server failures: Bluetooth disabled, server or services not started, notify error.
 */
package me.solvotix.android.data.bluetooth.models

enum class ServerError {
    BT_NOT_ENABLED,
    SERVER_NOT_STARTED,
    SERVICES_NOT_ADDED,
    NOTIFY_CHARACTERISTICS_ERROR
}
