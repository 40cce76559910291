/*
 * Signals the result of a location permission request inside the app process, using two local
 * broadcast actions, one for granted and one for denied. Senders call one of the notify methods.
 * Listeners pass a pair of callbacks to register, which wraps each in its own
 * LocationPermissionReceiver and records it in a shared map. Unregister must get the same two
 * function objects to find and remove those receivers. The action strings are private, so only
 * code that goes through this class can send or filter these broadcasts.
 */
package me.solvotix.android.data.broadcast

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class LocationPermissionBroadcastManager(
        private val broadcastManager: LocalBroadcastManager
) {

    /**
     * Both callbacks of every registered pair live here side by side, each mapped to the receiver
     * built for it.
     */
    private val receivers: HashMap<() -> Unit, BroadcastReceiver> = HashMap()

    /**
     * Notify application that location permission was denied.
     */
    fun locationPermissionDeniedNotifyEvent() {
        broadcastManager
                .sendBroadcast(Intent(ACTION_LOCATION_PERMISSION_DENIED))
    }

    /**
     * Notify application that location permission was granted.
     */
    fun locationPermissionGrantedNotifyEvent() {
        broadcastManager
                .sendBroadcast(Intent(ACTION_LOCATION_PERMISSION_GRANTED))
    }

    /**
     * Register for handling location permission results.
     */
    fun register(
            callbackPermissionGranted: () -> Unit,
            callbackPermissionDenied: () -> Unit
    ) {
        // --- permission granted broadcast ---
        var filter = IntentFilter(ACTION_LOCATION_PERMISSION_GRANTED)
        // The variables are reused, so the granted pair must be registered before they are
        // overwritten for the denied action.
        var receiver = LocationPermissionReceiver(callbackPermissionGranted)
        receivers[callbackPermissionGranted] = receiver
        broadcastManager
                .registerReceiver(receiver, filter)
        // --- permission denied broadcast ---
        filter = IntentFilter(ACTION_LOCATION_PERMISSION_DENIED)
        receiver = LocationPermissionReceiver(callbackPermissionDenied)
        receivers[callbackPermissionDenied] = receiver
        broadcastManager
                .registerReceiver(receiver, filter)
    }

    /**
     * Unregister from handling location permission results.
     */
    fun unregister(
            callbackPermissionGranted: () -> Unit,
            callbackPermissionDenied: () -> Unit
    ) {
        // Each callback is looked up and removed on its own, so a pair that was never registered,
        // or a second unregister call, changes nothing.
        var receiver = receivers[callbackPermissionGranted]
        if(receiver != null) {
            receivers.remove(callbackPermissionGranted)
            broadcastManager
                    .unregisterReceiver(receiver)
        }
        receiver = receivers[callbackPermissionDenied]
        if(receiver != null) {
            receivers.remove(callbackPermissionDenied)
            broadcastManager
                    .unregisterReceiver(receiver)
        }
    }

    companion object {
        private const val ACTION_LOCATION_PERMISSION_GRANTED =
                "ACTION_LOCATION_PERMISSION_GRANTED"
        private const val ACTION_LOCATION_PERMISSION_DENIED =
                "ACTION_LOCATION_PERMISSION_DENIED"
    }
}
