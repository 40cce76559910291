/*
 * Builds FcmService with Robolectric and calls its Firebase callbacks directly. The first test
 * posts a data message and reads the resulting notification from the shadow NotificationManager.
 * The second passes a new token and checks that exactly one unique work named PostFcmToken was
 * queued.
 */
package me.solvotix.android.base.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import me.solvotix.android.R
import me.solvotix.android.domain.repo.ProfileRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import me.solvotix.android.di.ProgramKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pushes reach FcmService as Firebase hands them over: a not-delivered push shows its notification, a new token is queued for posting. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class PushTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    /**
     * The getter fetches the application context on every use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun notDeliveredPushShowsItsNotification() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // Only the proxNotificationType key is set in the data bundle, and its value selects the
        // not-delivered path.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("proxNotificationType", "NOT_DELIVERED") }))
        // getNotification looks up the notification posted under id 110. If none was posted,
        // reading its extras fails the test.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(110)
        assertEquals(app.getString(R.string.app_push_new_message), shown.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun newTokenQueuesTheTokenWorker() {
        GlobalContext.get().get<ProfileRepository>().nickname = "alice"
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("token-1")
        // The future's get blocks until WorkManager returns the list for that unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PostFcmToken").get()
        assertEquals(1, work.size)
    }
}
