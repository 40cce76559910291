/*
 * Lists three client-side failures: service discovery, missing service, notification subscription.
 */
package me.solvotix.android.data.bluetooth.models

enum class AndroidClientError {
    SERVICE_DISCOVERY_FAILED,
    SERVICE_NOT_FOUND,
    SUBSCRIBE_TO_NOTIFICATIONS_FAILED
}
