/*
 * Starts the program's Koin with permissions granted and Bluetooth on, then creates BTService and
 * checks its foreground notification id. One device, bob, is added to the device repository on the
 * main thread. The test then pumps the main looper until the notification's content view title
 * reads the one-person plural.
 */
package me.solvotix.android.base.util.bluetooth

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.TextView
import me.solvotix.android.R
import me.solvotix.android.data.bluetooth.PhoneKoin
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.bluetooth.onMain
import me.solvotix.android.data.bluetooth.pump
import me.solvotix.android.data.bluetooth.repo.BTDeviceDataRepository
import me.solvotix.android.data.bluetooth.utils.NodeIdUtil
import me.solvotix.android.domain.repo.ProfileRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * BTService runs in the foreground with its notification (id 101), whose title counts the people
 * nearby.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BTServiceTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun serviceRunsInTheForegroundCountingPeopleAround() {
        // Permissions are granted and the adapter enabled before Koin starts and the service is
        // created. The service sees them from its onCreate on.
        val app = PhoneKoin.app
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.enable()
        val koin = PhoneKoin.start()
        // The own nickname is set before the service is created.
        koin.get<ProfileRepository>().nickname = "alice"

        val service = Robolectric.buildService(BTService::class.java).create().get()
        // create() runs onCreate, which has already put the service in the foreground under id
        // 101.
        assertEquals(101, shadowOf(service).lastForegroundNotificationId)

        // The device's timestamps use elapsedRealtime, the same clock Phones.near uses for its
        // devices.
        val now = SystemClock.elapsedRealtime()
        val nodeId = NodeIdUtil.getNodeId("bob")!!
        val bob = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice("00:11:22:33:44:02")
        // onMain runs the block on the main dispatcher and pumps until it completes. The first
        // lambda builds bob's device when he is new; the second returns an existing entry
        // unchanged.
        onMain { koin.get<BTDeviceDataRepository>().addOrUpdateDevice(nodeId, { BTDevice(nodeId, "bob", bob, 2f, now, now) }, { it }) }

        // Quantity 1 selects the plural form and the trailing 1 fills its count, giving the title
        // for one person.
        val expected = app.resources.getQuantityString(R.plurals.app_notification_people_around_title, 1, 1)
        // Polls for up to 15 s, since the notification is updated asynchronously after the
        // repository changes. If the title never matches, pump's check fails with timed out.
        pump { title(app) == expected }
    }

    /**
     * single fails if there is no active notification with id 101, or more than one. The
     * RemoteViews are inflated into a FrameLayout so the title text can be read, and the result is
     * null if no titleText view exists.
     */
    private fun title(app: Application): CharSequence? {
        val notification = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .activeNotifications.single { it.id == 101 }.notification
        val view = notification.contentView.apply(app, FrameLayout(app))
        return view.findViewById<TextView>(R.id.titleText)?.text
    }
}
