/*
 * Checks the Bluetooth LE node-id path in both directions under Robolectric. The first test builds
 * a scanner, feeds its registered callback a hand-made scan record, and reads the node id and
 * nickname back from the scanner's live data. The second test starts Koin with the program's
 * Bluetooth manager and advertiser definitions, starts advertising, and reads the service UUIDs
 * from the shadow advertiser. The advertisement helper lays out the same UUIDs as raw advertising
 * bytes, so the two tests check the same UUID format from opposite ends.
 */
package me.solvotix.android.data.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.util.InMemoryLogLevelStorage
import me.solvotix.android.base.util.Timer
import me.solvotix.android.data.bluetooth.store.BlacklistDevicesCache
import me.solvotix.android.data.bluetooth.store.DiscoveredDevicesCache
import me.solvotix.android.data.bluetooth.utils.NodeIdServiceUtil
import me.solvotix.android.data.bluetooth.utils.NodeIdUtil
import me.solvotix.android.data.location.LocationPermissionChecker
import me.solvotix.android.data.bluetooth.utils.BTIdentifiers
import me.solvotix.android.di.BTAdvertiserDefinition
import me.solvotix.android.di.BluetoothManagerProvider
import org.junit.Assert.assertTrue
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import me.solvotix.android.di.ProgramKoin
import org.koin.dsl.module
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A peer's advertisement carries its node id in a service UUID; the scanner turns the scan result
 * back into that node id, which names the peer's nickname.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ScanNodeIdTest {

    @Test
    fun scanResultWithNodeIdNamesTheNearbyPeer() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric grants no runtime permissions by default, so fine location is granted on the
        // application's shadow before the scanner is built with a LocationPermissionChecker over
        // this same context.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // The platform gives no LE scanner while the adapter is off, so the shadow adapter is
        // switched on before scanning starts.
        bluetoothManager.adapter.enable()

        val scanner = BTScanner(
            bluetoothManager,
            Timer(Dispatchers.Main),
            Timer(Dispatchers.Main),
            BTServicesDiscoverer(context, DiscoveredDevicesCache(), BlacklistDevicesCache()),
            LocationPermissionChecker(context),
            SentryAnalytics(InMemoryLogLevelStorage())
        )
        scanner.startScan()
        // single() fails unless startScan registered exactly one callback on the shadow scanner,
        // and that callback is the one the test drives.
        val callback = shadowOf(bluetoothManager.adapter.bluetoothLeScanner).scanCallbacks.single()

        // getNodeId returns a nullable id, and the assertion below needs a real one for the known
        // nickname.
        val nodeId = NodeIdUtil.getNodeId("alice42")!!
        val device = bluetoothManager.adapter.getRemoteDevice("00:11:22:33:44:55")
        // Callback type 1 is the platform's all-matches type, with RSSI -60 and timestamp 0, so
        // the record built by advertisement is the only input that matters.
        callback.onScanResult(1, ScanResult(device, advertisement(nodeId), -60, 0L))

        // The value is read right after the callback with no looper idling, so the scanner has to
        // publish the result synchronously on this thread.
        val result = scanner.scanResultData.value!!
        assertEquals(nodeId, result.nodeId)
        // The nickname is decoded from the scanned node id, not from the known one, so the
        // encoding must round-trip.
        assertEquals("alice42", NodeIdUtil.getNickname(result.nodeId))
        assertEquals(device.address, result.bluetoothDevice.address)
        scanner.stopScan()
    }

    @Test
    fun advertisementCarriesTheDiscoveryServiceAndTheNodeId() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val koin = startKoin {
            androidContext(context)
            modules(module {
                // The provider's result is cast to BluetoothManager so that
                // koin.get<BluetoothManager>() below resolves to the same single instance the
                // advertiser uses.
                single { BluetoothManagerProvider.instance(this, it) as BluetoothManager }
                single(definition = BTAdvertiserDefinition.instance)
            })
        }.koin
        // Koin is started globally, so the finally block stops it even when an assertion fails;
        // otherwise the next startKoin in the same JVM would throw.
        try {
            val bluetoothManager = koin.get<BluetoothManager>()
            bluetoothManager.adapter.enable()
            val nodeId = NodeIdUtil.getNodeId("bob7")!!
            koin.get<BTAdvertiser>().startAdvertise(nodeId)

            // lastAdvertisingData holds the data of the most recent startAdvertising call made on
            // the shadow LE advertiser.
            val uuids = shadowOf(bluetoothManager.adapter.bluetoothLeAdvertiser).lastAdvertisingData.serviceUuids.map { it.uuid }
            assertTrue(BTIdentifiers.DISCOVERY_SERVICE_UUID in uuids)
            // firstNotNullOf takes the first UUID that NodeIdServiceUtil can turn into a node id
            // and throws if none can, so the 16-bit discovery UUID is skipped.
            assertEquals("bob7", uuids.firstNotNullOf { NodeIdServiceUtil.getNodeId(it) }.let(NodeIdUtil::getNickname))
        } finally {
            ProgramKoin.stop()
        }
    }

    /** Flags, then the discovery service (16-bit) and the node-id service (128-bit), as BTAdvertiser sends them. */
    private fun advertisement(nodeId: Long): ScanRecord {
        // The 25-byte buffer holds three AD structures of length byte, type byte and data: flags
        // (3 bytes), a complete 16-bit UUID list (4 bytes, low byte first), and a complete 128-bit
        // list (1+1+16 = 18 bytes).
        val uuid = NodeIdServiceUtil.getServiceUuid(nodeId)
        // Advertising data stores 128-bit UUIDs least significant byte first, so with
        // little-endian order the least-significant long is written before the most-significant
        // one.
        val bytes = ByteBuffer.allocate(3 + 4 + 18).order(ByteOrder.LITTLE_ENDIAN)
            .put(byteArrayOf(2, 1, 6))
            .put(byteArrayOf(3, 3, 0x55, 0xE5.toByte()))
            .put(byteArrayOf(17, 7)).putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits)
            .array()
        // ScanRecord.parseFromBytes is hidden from the public SDK, so it is called by reflection;
        // it is static, hence the null receiver.
        return ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
    }
}
