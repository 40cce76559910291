/*
 * Sends and listens for a single in-process update action through LocalBroadcastManager, so only
 * receivers in this app process see it. Each callback is wrapped in a BTServiceReceiver and kept
 * in a map, so it can later be unregistered with the same function object.
 */
package me.solvotix.android.data.broadcast

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BTServiceBroadcastManager(private val broadcastManager: LocalBroadcastManager) {

    /**
     * Keyed by the callback object itself, so unregister works only with the exact instance passed
     * to registerForNotifyUpdate.
     */
    private val receivers = HashMap<() -> Unit, BroadcastReceiver>()

    fun notifyUpdate() {
        broadcastManager
                .sendBroadcast(Intent(ACTION_NOTIFICATION_UPDATE))
    }

    fun registerForNotifyUpdate(callback: () -> Unit) {
        val filter = IntentFilter(ACTION_NOTIFICATION_UPDATE)
        val receiver = BTServiceReceiver(callback)
        receivers[callback] = receiver
        broadcastManager
                .registerReceiver(receiver, filter)
    }

    fun unregister(callback: () -> Unit) {
        // A callback that was never registered, or was already removed, is ignored.
        val receiver = receivers[callback] ?: return
        receivers.remove(callback)
        broadcastManager
                .unregisterReceiver(receiver)
    }

    companion object {
        const val ACTION_NOTIFICATION_UPDATE = "ACTION_NOTIFICATION_UPDATE"
    }
}
