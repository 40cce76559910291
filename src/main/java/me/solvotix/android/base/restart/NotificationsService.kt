/*
 * Started service that runs ProxApplication.postInitApplication when created and asks the system,
 * through START_STICKY, to recreate it after it is killed. On destroy it broadcasts the restart
 * action, which DeviceRestartReceiver answers by starting the push service and BTService again.
 */
package me.solvotix.android.base.restart

import android.app.Service
import android.content.Intent
import android.os.IBinder

import me.solvotix.android.base.ProxApplication

import timber.log.Timber

class NotificationsService : Service() {
    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate() REBOOT")
        ProxApplication.postInitApplication()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy() REBOOT")
        // Every destroy sends the "me.solvotix.start" action.
        val broadcastIntent = Intent("me.solvotix.start")
        sendBroadcast(broadcastIntent)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }
}
