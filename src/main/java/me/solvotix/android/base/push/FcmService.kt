/*
 * Receives Firebase Cloud Messaging callbacks for the app. A message whose data marks it as not
 * delivered becomes a local notification that deep-links to the messages screen. Every received
 * message is reported to Sentry along with that flag. A refreshed token is handed to
 * PostFcmTokenWorker through WorkManager, but only when the profile has a nickname.
 */
package me.solvotix.android.base.push

import androidx.navigation.NavDeepLinkBuilder
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yariksoffice.lingver.Lingver

import org.koin.android.ext.android.inject

import me.solvotix.android.R
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import me.solvotix.android.presentation.messaging.base.PostFcmTokenWorker

import timber.log.Timber

class FcmService : FirebaseMessagingService() {
    /**
     * Koin resolves these lazily on first use, so the Koin graph must be started before a callback
     * touches them.
     */
    private val sentryAnalytics: SentryAnalytics by inject()
    private val workManager: WorkManager by inject()
    private val profileRepository: ProfileRepository by inject()
    private val notificationHelper: NotificationHelper by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A missing proxNotificationType key yields null, which compares false, so ordinary data
        // pushes skip the notification branch.
        val isNotDeliveredMessagesPushNotification = (
                remoteMessage.data["proxNotificationType"] == "NOT_DELIVERED"
                )

        if (isNotDeliveredMessagesPushNotification) {
            val channelId = "push_message"
            val builder = MessageNotificationManager.getBasicNotification(this, channelId)

            val notification = builder.apply {

                // The title comes from Lingver's locale resources, so it follows the language
                // chosen inside the app rather than the device default.
                setContentTitle(
                    Lingver.getInstance()
                        .getLocaleResources(applicationContext)
                        .getString(R.string.app_push_new_message)
                )

                // Tapping the notification opens HomeActivity with the home navigation graph
                // positioned at messagesFragment.
                setContentIntent(
                    NavDeepLinkBuilder(this@FcmService)
                        .setComponentName(HomeActivity::class.java)
                        .setGraph(R.navigation.home_navigation)
                        .setDestination(R.id.messagesFragment)
                        .createPendingIntent()
                )
            }.build()

            val notificationId = 110 /* Not delivered message notification id */
            notificationHelper.showNotification(
                notificationId,
                notification
            )
        }

        // This runs for every message, including ones that showed nothing.
        sentryAnalytics.sendMessageToSentry(
            "Push notification received",
            "isNotDeliveredMessagesPushNotification: $isNotDeliveredMessagesPushNotification"
        )
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // only users with a nickname get their token posted
        profileRepository.nickname.also { nickname ->
            if (nickname.isNotBlank()) {
                Timber.i("Scheduling new token request $newToken")
                PostFcmTokenWorker.postFcmToken(workManager, newToken)
            }
        }
    }
}
