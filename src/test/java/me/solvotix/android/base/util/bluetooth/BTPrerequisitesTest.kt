/*
 * Starts Koin with only the two definitions the prerequisites getter needs. It grants location and
 * turns the Bluetooth adapter off, then asks the getter for prerequisites from a real Robolectric
 * activity. The test checks that the getter starts the system enable-Bluetooth request and reports
 * nothing yet. It then turns the adapter on and delivers the activity result with the same request
 * code, after which the success callback must have run.
 */
package me.solvotix.android.base.util.bluetooth

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import me.solvotix.android.data.broadcast.LocationPermissionBroadcastManager
import me.solvotix.android.di.BtPrerequisitesGetterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import me.solvotix.android.di.ProgramKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Bluetooth is off: the getter asks the user to turn it on, and once the user has, the activity
 * result completes the prerequisites (location already granted).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BTPrerequisitesTest {

    @After
    fun tearDown() {
        // startKoin below registers the global Koin, so it must be stopped before the next test
        // starts one.
        ProgramKoin.stop()
    }

    @Test
    fun turningBluetoothOnInTheDialogCompletesThePrerequisites() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Both location permissions are granted up front, so Bluetooth being off is the only
        // missing prerequisite.
        shadowOf(context).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        val koin = startKoin {
            androidContext(context)
            modules(module {
                single { LocationPermissionBroadcastManager(LocalBroadcastManager.getInstance(get())) }
                // factory builds a new getter on each get, passing Koin's parameters on as it.
                factory { BtPrerequisitesGetterFactory(this, it) }
            })
        }.koin
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        adapter.disable()
        // setup drives the activity through create, start and resume, so it can start activities
        // for a result.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val getter = koin.get<BTPrerequisitesGetter>()
        var obtained = false
        // The failure callback throws, so any reported failure fails the test rather than passing
        // silently.
        getter.getPrerequisites(activity, { obtained = true }, { error("prerequisites failed: $it") })

        // The shadow records the started intent together with its request code, which is reused
        // below to answer it.
        val dialog = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, dialog.intent.action)
        assertFalse(obtained)

        // The adapter is switched on before the result is delivered, as if the user had accepted
        // the dialog.
        adapter.enable()
        // onActivityResult returns true for a request code it handles. The success callback has
        // run by the time it returns.
        assertTrue(getter.onActivityResult(activity, dialog.requestCode))
        assertTrue(obtained)
    }
}
