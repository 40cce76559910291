package me.solvotix.android.base.restart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import me.solvotix.android.base.ProxApplication
import me.solvotix.android.base.util.bluetooth.BTService

import timber.log.Timber

class DeviceRestartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("onReceive()...try to restart app REBOOT")
        // Boot and the services' own restart broadcast ("me.solvotix.start") restart them; a null
        // intent or any other action does nothing. A null context still starts the push service
        // but skips BTService.
        if (intent != null && (intent.action == Intent.ACTION_BOOT_COMPLETED || intent.action == "me.solvotix.start")) {
            ProxApplication.startPushService()
            // On API 26+ this is a foreground start, so BTService must call startForeground soon.
            context?.let { ctx ->
                ContextCompat.startForegroundService(ctx, Intent(ctx, BTService::class.java))
            }
        }
    }
}
