/*
 * Turns a profile callback into a BroadcastReceiver. It reads a Parcelable ProxProfile from the
 * intent and calls the callback only when both the intent and the profile are present.
 */
package me.solvotix.android.data.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import me.solvotix.android.data.database.entity.ProxProfile

class ProfileReceiver(
        private val callback: (ProxProfile) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent != null) {
            val profile: ProxProfile? = intent
                    .getParcelableExtra(PROFILE)
            if(profile != null) {
                callback(profile)
            }
        }
    }

    companion object {
        /**
         * Must match ProfileBroadcastManager.PROFILE, which senders use to attach the profile.
         */
        private const val PROFILE = "profile"
    }
}
