/*
 * Runs a foreground service whose ongoing notification shows whether Bluetooth is on and how many
 * people and bots are nearby. onCreate first puts the service in the foreground, then subscribes
 * for the service's lifetime to presenter errors and messages, the nearby-people list, the remote
 * bot list and the Bluetooth state. Each observer updates a counter or flag and rebuilds the
 * notification through updateNotification. onDestroy removes the same observers, detaches the
 * collaborators, hides the notification and sends a start broadcast, while a presenter error shows
 * a toast and stops the service.
 */
package me.solvotix.android.base.util.bluetooth

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.IBinder
import android.widget.RemoteViews
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavDeepLinkBuilder

import com.yariksoffice.lingver.Lingver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.solvotix.android.R
import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.base.util.NonNullObserver
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bots.FetchBotManager
import me.solvotix.android.data.broadcast.BTServiceBroadcastManager
import me.solvotix.android.di.UI
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.presentation.home.HomeActivity

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi

import timber.log.Timber

class BTService : Service() {

    private val presenter: BTServicePresenter by inject()
    private val btStateChecker: BTStateChecker by inject()
    private val whosAroundInteractor: WhosAroundInteractor by inject()
    private val profileListenerPresenter: ProfileChangeListenerPresenter by inject()
    private val notificationHelper: NotificationHelper by inject()
    private val fetchBotManager: FetchBotManager by inject()
    private val broadcastManager: BTServiceBroadcastManager by inject()

    /**
     * Counts written by the list observers and read by buildNotification to pick the title; a null
     * list counts as zero.
     */
    internal var peopleAroundCount = 0
    internal var sputnikAroundCount = 0

    /**
     * Declared lazy so the lambda can refer to itself and unsubscribe; because it removes itself
     * first, only the first error is shown before stopSelf takes effect.
     */
    private val errorObserver: NonNullObserver<BTServicePresenter.Error> by lazy { NonNullObserver {
        presenter.errorData.removeObserver(errorObserver)
        Timber.d("Stopping service, error: $it")

        when (it) {
            // Only a missing permission gets a localized message; every other error shows a fixed
            // English text with the error's name.
            BTServicePresenter.Error.SCAN_FAILED_BY_PERMISSIONS -> {
                val message = with(localizedResources) {
                    getString(R.string.whosaround_location_permission_missing_title_version_r)
                }
                showToast(message)
            }
            else -> showToast("Bluetooth Service will be stopped, error: $it")
        }

        stopSelf()
    } }

    private val messageObserver = NonNullObserver<String> {
        showToast(it)
    }

    private val whosAroundObserver = Observer<List<WhosAround>> {
        peopleAroundCount = it?.size ?: 0
        updateNotification()
    }

    private val remoteBotListObserver = Observer<List<WhosAround>> {
        sputnikAroundCount = it?.size ?: 0
        updateNotification()
    }

    private val btStateObserver = NonNullObserver<Boolean> {
        btEnabled = it
        updateNotification()
    }

    // Init start value
    var btEnabled = btStateChecker.isBluetoothEnabled()

    /**
     * Builds the whole notification from the current btEnabled and counts, so callers never patch
     * an existing one. It reads strings through localizedResources so they follow the app's chosen
     * language.
     */
    private fun buildNotification(): Notification {
        val notificationIntent = NavDeepLinkBuilder(this)
            .setComponentName(HomeActivity::class.java)
            .setGraph(R.navigation.home_navigation)
            .setDestination(R.id.whosAroundFragment)
            .createPendingIntent()
        val notificationView = RemoteViews(packageName, R.layout.layout_notification)

        with(localizedResources) {
            val title = if (btEnabled) {
                // For example, with 3 people and 0 bots, this branch uses the people-around plural
                // with 3.
                if (peopleAroundCount > 0 && sputnikAroundCount == 0) {
                    getQuantityString(
                        R.plurals.app_notification_people_around_title,
                        peopleAroundCount,
                        peopleAroundCount
                    )
                } else if (sputnikAroundCount > 0 && peopleAroundCount == 0) {
                    getQuantityString(
                        R.plurals.app_notification_sputnik_around_title,
                        sputnikAroundCount,
                        sputnikAroundCount
                    )
                } else {
                    // Reached when both counts are positive or both are zero, for example 2 people
                    // and 1 bot, or 0 and 0. The two plural phrases are then joined by one format
                    // string.
                    val peopleString = getQuantityString(
                        R.plurals.app_notification_people_title,
                        peopleAroundCount,
                        peopleAroundCount
                    )
                    val sputnikString = getQuantityString(
                        R.plurals.app_notification_sputniks_title,
                        sputnikAroundCount,
                        sputnikAroundCount
                    )
                    getString(
                        R.string.app_notification_people_and_sputniks_around_title,
                        peopleString,
                        sputnikString
                    )
                }
            } else {
                getString(R.string.app_notification_title_bt_off)
            }

            notificationView.setTextViewText(
                R.id.titleText,
                title
            )

            val contentText = if (btEnabled) {
                getString(R.string.app_notification_description)
            } else {
                getString(R.string.app_notification_description_bt_off)
            }
            notificationView.setTextViewText(
                R.id.contentText,
                contentText
            )
        }

        // Posted on the "bluetooth_service" channel; the custom RemoteViews replaces the standard
        // content, while the decorated style keeps the system header.
        val notificationBuilder = NotificationCompat.Builder(this, "bluetooth_service")
            .setSmallIcon(R.drawable.ic_notification_small)
            .setColor(ContextCompat.getColor(this, R.color.gold))
            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(notificationView)
            .setPriority(Notification.PRIORITY_LOW)
            .setContentIntent(notificationIntent)

        // The channel is created from the built notification on every build, including the first
        // one before startForeground.
        return notificationBuilder.build().also {
            notificationHelper.createChannel(it)
        }
    }

    /**
     * Posts to the UI dispatcher from the Koin root scope, so toasts requested from observer
     * callbacks are shown on the main thread.
     */
    @OptIn(KoinInternalApi::class)
    private fun showToast(message: String) = GlobalScope.launch(getKoin().scopeRegistry.rootScope.get<CoroutineDispatcher>(UI)) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reuses NOTIFICATION_ID, so the foreground notification is replaced in place instead of
     * adding a new one.
     */
    internal fun updateNotification() {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, buildNotification())
    }

    override fun onCreate() {
        super.onCreate()

        Timber.d("Service creating")

        // Called before any subscription, so the service is in the foreground as soon as possible
        // after startForegroundService.
        startForeground(NOTIFICATION_ID, buildNotification())

        // observeForever is used because a Service has no lifecycle owner; each of these calls
        // must be matched by a removeObserver in onDestroy, or the observers would keep the
        // service referenced.
        presenter.errorData.observeForever(errorObserver)
        presenter.messageData.observeForever(messageObserver)
        whosAroundInteractor.whosAroundData.observeForever(whosAroundObserver)
        fetchBotManager.remoteBotListLive.observeForever(remoteBotListObserver)
        btStateChecker.stateData.observeForever(btStateObserver)
        // Starts listening only after btStateObserver is registered.
        btStateChecker.startListeningState()

        presenter.onCreate()
        profileListenerPresenter.onCreate()
        fetchBotManager.attach()

        // Lets other components trigger a notification rebuild through the broadcast manager.
        broadcastManager.registerForNotifyUpdate {
            updateNotification()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.d("Service destroying")

        presenter.errorData.removeObserver(errorObserver)
        presenter.messageData.removeObserver(messageObserver)
        whosAroundInteractor.whosAroundData.removeObserver(whosAroundObserver)
        fetchBotManager.remoteBotListLive.removeObserver(remoteBotListObserver)
        btStateChecker.stateData.removeObserver(btStateObserver)
        btStateChecker.stopListeningState()

        presenter.onDestroy()
        profileListenerPresenter.onDestroy()
        // Removes the notification left by startForeground and later notify calls.
        notificationHelper.hideNotification(NOTIFICATION_ID)

        fetchBotManager.detach()

        // Sent on every destroy, including stops through ACTION_STOP_SERVICE and through stop.
        sendBroadcast(Intent("me.solvotix.start"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // stopSelf only requests the stop; the notification is still refreshed below, and
        // onDestroy later hides it.
        if (intent != null && intent.action == ACTION_STOP_SERVICE) {
            Timber.d("Stopping service")
            stopSelf()
        }

        updateNotification()

        // START_STICKY asks the system to recreate the service after killing it; the intent may
        // then be null, which the check above handles.
        return START_STICKY
    }

    /**
     * Binding is not supported; the service is only started and stopped.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        private const val ACTION_STOP_SERVICE = "action_stop"
        private const val NOTIFICATION_ID = 101

        /**
         * Compares class names from ActivityManager's running services; true as soon as one entry
         * matches BTService.
         */
        fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (BTService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        /**
         * Avoids calling startForegroundService again while an instance is already running.
         */
        fun start(context: Context) {
            if (!isServiceRunning(context)) {
                context.let { ContextCompat.startForegroundService(it, Intent(it, BTService::class.java)) }
            }
        }

        /**
         * Leads to onDestroy, which tears everything down and sends the start broadcast.
         */
        fun stop(context: Context) {
            context.stopService(Intent(context, BTService::class.java))
        }
    }

    /**
     * Recomputed on each access, so text follows the current in-app locale from Lingver rather
     * than the system locale.
     */
    private val localizedResources: Resources
        get() = Lingver.getInstance().getLocaleResources(applicationContext)
}
