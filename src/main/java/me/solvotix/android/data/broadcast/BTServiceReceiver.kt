/*
 * Turns a no-argument callback into a BroadcastReceiver that runs it on every broadcast, ignoring
 * context and intent.
 */
package me.solvotix.android.data.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BTServiceReceiver(
        private val callback: () -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        callback()
    }
}
