/*
 * Carries ProxProfile objects between parts of the app over two local broadcast actions: a new
 * profile version and an updated profile timestamp. The notify methods attach the profile as an
 * intent extra. Register methods wrap a callback in a ProfileReceiver, which reads the extra back
 * and passes it on. Both register methods share one receiver map keyed by the callback, and
 * unregister looks callbacks up there.
 */
package me.solvotix.android.data.broadcast

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import me.solvotix.android.data.database.entity.ProxProfile

class ProfileBroadcastManager(private val broadcastManager: LocalBroadcastManager) {

    /**
     * One map serves both actions, so unregister removes whichever receiver was last stored for
     * that callback object.
     */
    private val receivers = HashMap<(ProxProfile) -> Unit, BroadcastReceiver>()

    fun notifyNewProfileVersion(proxProfile: ProxProfile) {
        // ProfileReceiver reads this extra with getParcelableExtra, so the profile has to travel
        // as a Parcelable under the PROFILE key.
        broadcastManager
                .sendBroadcast(
                        Intent(NEW_PROFILE_VERSION)
                                .putExtra(PROFILE, proxProfile)
                )
    }

    fun notifyProfileTimestampUpdated(proxProfile: ProxProfile) {
        broadcastManager
                .sendBroadcast(
                        Intent(PROFILE_TIMESTAMP_UPDATED)
                                .putExtra(PROFILE, proxProfile)
                )
    }

    fun registerForNewProfileVersion(callback: (ProxProfile) -> Unit) {
        val filter = IntentFilter(NEW_PROFILE_VERSION)
        val receiver = ProfileReceiver(callback)
        receivers[callback] = receiver
        broadcastManager
                .registerReceiver(receiver, filter)
    }

    fun registerForProfileTimestampUpdated(callback: (ProxProfile) -> Unit) {
        val filter = IntentFilter(PROFILE_TIMESTAMP_UPDATED)
        val receiver = ProfileReceiver(callback)
        receivers[callback] = receiver
        broadcastManager
                .registerReceiver(receiver, filter)
    }

    fun unregister(callback: (ProxProfile) -> Unit) {
        // A callback that was never registered, or was already removed, is ignored.
        val receiver = receivers[callback] ?: return
        receivers.remove(callback)
        broadcastManager
                .unregisterReceiver(receiver)
    }

    companion object {
        /**
         * The same key is repeated as a private constant in ProfileReceiver, and the two must stay
         * equal or receivers will find no profile.
         */
        const val PROFILE = "profile"
        const val NEW_PROFILE_VERSION = "NEW_PROFILE_VERSION"
        const val PROFILE_TIMESTAMP_UPDATED = "PROFILE_TIMESTAMP_UPDATED"
    }
}
