/*
 * Follows a user from the who's-around list to the profile, the full-screen photo and the meeting
 * map inside the HomeFixture activity. A red 40×30 PNG in app storage is the profile photo, the
 * profile and a located discovery are stored through Koin repositories, and a BT device with the
 * same nickname is added. Synthetic touch events separate a drag from a tap on the photo, and the
 * map checks read the fragment's view model and marker bitmap. Finally the map is opened and
 * closed while every Dispatchers.Default thread is blocked, and any uncaught exception is
 * collected.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.solvotix.android.R
import me.solvotix.android.presentation.Screens
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.bluetooth.repo.BTDeviceDataRepository
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.presentation.messaging.HomeFixture.await
import me.solvotix.android.presentation.messaging.HomeFixture.destination
import me.solvotix.android.presentation.messaging.HomeFixture.home
import me.solvotix.android.presentation.messaging.HomeFixture.koin
import me.solvotix.android.presentation.messaging.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A user met over BT, opened from who's around: a drag of the photo leaves it in place, a tap shows it full screen; the map button opens where
 * the two met, coloured with the user's colour, and its marker is the pin the app draws in that colour. The map itself
 * draws nothing under Robolectric (no Play Services), so the meeting card the map fills stays empty.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class UserProfilePhotoAndMapTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun photoOpensFullScreenAndMapShowsWhereWeMet() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val home = home()
        // The bitmap's width of 40 is what later proves the photo screen loaded this file.
        val photo = File(app.filesDir, "dan.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val danColor = Color.rgb(0x20, 0x80, 0xE0)
        runBlocking {
            val id = koin<ProfileDataRepo>().insertIgnoreProfile(ProxProfile(nickname = "dan", version = 1, userColorHex = danColor,
                fullAvatarUri = Uri.fromFile(photo).toString()))
            koin<DeviceDiscoveryDataRepo>().insert(DeviceDiscovery(nickname = "dan", foundTimestamp = System.currentTimeMillis(),
                locationLatitude = 52.52, locationLongitude = 13.40, address = "Alexanderplatz", profileId = id))
        }
        val now = System.currentTimeMillis()
        // The lambdas build a BTDevice with id 1 for the nickname, and the last one returns
        // whatever it receives unchanged.
        koin<BTDeviceDataRepository>().addOrUpdateDevice(1, { BTDevice(1, "dan", BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), 2f, now, now) }, { it })
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is polled until a row shows the nickname; that row is then chosen by its text
        // and clicked, and single() fails if more than one row has it.
        await({ texts(list) }) { texts(list).any { "dan" in it } }
        (0 until list.childCount).map { list.getChildAt(it) }.single { v -> texts(v).any { "dan" in it } }.performClick()
        await { home.destination() == R.id.userProfileFragment }
        await { home.findViewById<View>(R.id.zoomLayout)?.visibility == View.VISIBLE }
        Screens.shot(home, "people-user-profile")

        val zoom = home.findViewById<View>(R.id.zoomLayout)
        // a drag moves the photo and lets it go back, it does not open it
        val d = SystemClock.uptimeMillis()
        // The drag goes 75 pixels straight down over 600 ms, from (5, 5) to (5, 80). A second of
        // idle time then lets any settling finish before the destination is checked.
        zoom.dispatchTouchEvent(MotionEvent.obtain(d, d, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        zoom.dispatchTouchEvent(MotionEvent.obtain(d, d + 300, MotionEvent.ACTION_MOVE, 5f, 80f, 0))
        zoom.dispatchTouchEvent(MotionEvent.obtain(d, d + 600, MotionEvent.ACTION_UP, 5f, 80f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.userProfileFragment, home.destination())
        val t = SystemClock.uptimeMillis()
        // A tap is a down and an up at the same point 50 ms apart, short and without movement,
        // unlike the drag above.
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        await { home.destination() == R.id.userPhotoFragment }
        // A width of 40 means the decoded bitmap is the stored photo rather than some other
        // drawable.
        await({ home.findViewById<ImageView>(R.id.imageViewPhoto)?.drawable }) { (home.findViewById<ImageView>(R.id.imageViewPhoto)?.drawable as? BitmapDrawable)?.bitmap?.width == 40 }
        assertEquals(home.getString(R.string.app_nickname_format, "dan"), home.findViewById<Toolbar>(R.id.toolbar).title.toString())
        Screens.shot(home, "people-user-photo")

        home.onBackPressedDispatcher.onBackPressed()
        await { home.destination() == R.id.userProfileFragment }
        await { home.findViewById<View>(R.id.imageViewMap) != null }
        Thread.sleep(800) // a user's pause: the screen drops a route within 750 ms of its last one (DispatchingObserver)
        home.findViewById<View>(R.id.imageViewMap).performClick()
        await { home.destination() == R.id.lannerexMapFragment }
        await { home.findViewById<View>(R.id.locationContainer) != null }
        val map = FragmentManager.findFragment<LannerexMapFragment>(home.findViewById(R.id.locationContainer))
        await({ map.viewModel.discoverLD.value }) { map.viewModel.discoverLD.value != null }
        Screens.shot(home, "people-lannerex-map")
        assertEquals(danColor, (home.findViewById<View>(R.id.locationContainer).background as ColorDrawable).color)
        val met = map.viewModel.discoverLD.value!!
        assertEquals(listOf(52.52, 13.40, "Alexanderplatz"), listOf(met.location!!.locationLatitude, met.location!!.locationLongitude, met.address))
        // the pin MapLocationBinder puts on the map: the user's colour below the round head
        val pin = map.markerManager.getSingleMarker(met)
        // The head is round and as wide as the bitmap, so the centred pixel at a height equal to
        // the width lies just under it, in the coloured body. The bottom-left corner lies outside
        // the pin and stays transparent.
        assertEquals(danColor, pin.getPixel(pin.width / 2, pin.width))
        assertEquals(Color.TRANSPARENT, pin.getPixel(0, pin.height - 1))

        // the map opened again and closed at once, while the phone's background threads are busy: nothing throws
        home.findViewById<View>(R.id.imageViewClose).performClick()
        await { home.destination() == R.id.userProfileFragment }
        // The same pause as before the first map click, so the next click is not dropped.
        Thread.sleep(800)
        val thrown = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // A process-wide handler collects exceptions thrown on any thread, and the list is guarded
        // because several threads may add to it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(thrown) { thrown += e } }
        val busy = CountDownLatch(1)
        // Dispatchers.Default runs on as many threads as there are cores, at least two, so this
        // many blocking coroutines hold all of them.
        val cores = maxOf(2, Runtime.getRuntime().availableProcessors())
        val held = CountDownLatch(cores)
        repeat(cores) { GlobalScope.launch(Dispatchers.Default) { held.countDown(); busy.await() } }
        try {
            // The latch reaches zero only when each coroutine has started, so every Default thread
            // is blocked before the map opens.
            assertTrue(held.await(5, TimeUnit.SECONDS))
            home.findViewById<View>(R.id.imageViewMap).performClick()
            await { home.destination() == R.id.lannerexMapFragment && home.findViewById<View>(R.id.imageViewClose) != null }
            home.findViewById<View>(R.id.imageViewClose).performClick()
            // Being back on the profile with no close button in the hierarchy means the map's view
            // is gone.
            await { home.destination() == R.id.userProfileFragment && home.findViewById<View>(R.id.imageViewClose) == null }
        } finally {
            // Released in finally so the Default threads are freed even if a wait fails.
            busy.countDown()
        }
        // Half a second lets work that resumed after the release finish and report to the handler
        // before the handler is restored.
        Thread.sleep(500)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), synchronized(thrown) { thrown.toList() })
    }
}
