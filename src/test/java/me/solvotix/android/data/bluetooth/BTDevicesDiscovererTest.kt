/*
 * Starts the program's Koin with fine location granted and a fake location of -34.6, -58.4, then
 * feeds the discoverer one scan result for bob on the main thread. It checks the nearby device
 * list and distance straight away. It then waits for the stored discovery and the SELLETIX
 * handshake, checking both carry the fake location. Finally it advances the main looper's clock
 * until bob is dropped from the list.
 */
package me.solvotix.android.data.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.bluetooth.models.BTScanResult
import me.solvotix.android.domain.repo.BTDeviceRepository
import me.solvotix.android.data.bluetooth.utils.NodeIdUtil
import me.solvotix.android.data.database.dao.DeviceDiscoveryDao
import me.solvotix.android.domain.repo.CoinDistributionDataRepo
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A scan result carrying bob's node id becomes a nearby device named bob, about a metre away
 * (RSSI at the 1 m reference), stored as a discovery and as a reward handshake at the phone's
 * location (south and west of the zero meridians), and dropped once unseen for 30 s.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BTDevicesDiscovererTest {

    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun scanResultBecomesANearbyDeviceStoredAsADiscoveryAndDroppedWhenUnseen() {
        val app = PhoneKoin.app
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val koin = PhoneKoin.start()
        // The fake location is saved before the scan arrives, so the discovery and the handshake
        // are stored at this point.
        koin.get<EncryptedPrefsInteractor>().saveFakeLocation(LatLng(-34.6, -58.4))
        val discoverer = koin.get<BTDevicesDiscoverer>()
        val devices = koin.get<BTDeviceRepository>().devicesData
        val scans = MutableLiveData<BTScanResult>()
        // start is called on the main thread, where it observes the scans LiveData.
        onMain { discoverer.start(scans) }

        val bob = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice("00:11:22:33:44:02")
        // Marking bob as seen 28 000 ms ago leaves about 2 000 ms before the 30 s unseen limit.
        val seen = System.currentTimeMillis() - 28_000
        onMain { scans.value = BTScanResult(NodeIdUtil.getNodeId("bob")!!, bob, -59, seen) }

        // The list is read right after onMain returns. single fails unless bob is the only device
        // in it.
        val device = devices.value!!.single()
        assertEquals("bob", device.nickname)
        assertEquals(1f, device.distanceMeters!!, 0.1f)
        // The lambda queries the DAO afresh each time, so pump sees the row once it is written.
        val discovery = { runBlocking { koin.get<DeviceDiscoveryDao>().getLastDiscovery("bob") }?.deviceDiscovery }
        pump { discovery() != null }
        assertEquals(listOf(-34.6, -58.4), listOf(discovery()!!.locationLatitude, discovery()!!.locationLongitude))
        // orEmpty turns a null result into an empty list, so the check below keeps polling.
        val handshakes = { runBlocking { koin.get<CoinDistributionDataRepo>().getDistributionsByNicknameAndCoinType("bob", "SELLETIX") }.orEmpty() }
        pump { handshakes().isNotEmpty() }
        // Comparing a set of coordinate pairs checks that every stored handshake sits at the same
        // point, the fake location as floats.
        assertEquals(setOf(listOf(-34.6f, -58.4f)), handshakes().map { listOf(it.lat, it.lon) }.toSet())

        // Each round moves the main looper's clock on 500 ms, so about four rounds cover the
        // remaining 2 s without waiting in real time.
        pump(500) { devices.value!!.isEmpty() }
    }
}
