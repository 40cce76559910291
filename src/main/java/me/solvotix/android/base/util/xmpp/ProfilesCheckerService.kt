/*
 * An Android service that keeps the profile checker running for its own lifetime: onCreate starts
 * the injected checker and onDestroy stops it. start and stop send the explicit intent, and start
 * ignores any failure.
 */
package me.solvotix.android.base.util.xmpp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import org.koin.android.ext.android.inject
import timber.log.Timber

class ProfilesCheckerService : Service() {

    companion object {
        fun start(context: Context) {
            Timber.d("start()")
            // runCatching discards any exception from startService, so a refused start is silent
            // and the checker does not run.
            runCatching {
                context.startService(Intent(context, ProfilesCheckerService::class.java))
            }
        }

        fun stop(context: Context) {
            Timber.d("stop()")
            context.stopService(Intent(context, ProfilesCheckerService::class.java))
        }
    }

    private val checker: ProfilesChecker by inject()

    override fun onCreate() {
        Timber.d("onCreate()")
        checker.startChecker()
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and restarts the checker.
        return START_STICKY
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        checker.stopChecker()
    }

}
