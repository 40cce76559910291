/*
 * Drives one GATT client connection end to end against Robolectric's shadow GATT. BTClient is
 * built over an AndroidBTClient for a remote device. After connect creates the GATT, the test
 * installs a discoverable service whose UUID comes from the peer's nickname. A connection event
 * then runs the client's discovery, MTU and subscribe steps on the main looper. Finally a
 * suspended send is run on Main, and the bytes the shadow saw written are compared with the
 * packet.
 */
package me.solvotix.android.data.bluetooth.client

import android.app.Application
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.util.InMemoryLogLevelStorage
import me.solvotix.android.base.util.Timer
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bluetooth.models.ConnectionState
import me.solvotix.android.data.bluetooth.repo.BTDeviceInMemoryRepository
import me.solvotix.android.data.bluetooth.store.BTDeviceInMemoryStorage
import me.solvotix.android.data.bluetooth.utils.BTIdentifiers
import me.solvotix.android.data.bluetooth.utils.NodeIdServiceUtil
import me.solvotix.android.data.bluetooth.utils.NodeIdUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The GATT client links to a peer's node-id service: connect, discover the service, raise the MTU
 * to 510, subscribe to indications, then write a packet to the peer's characteristic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class GattClientLinkTest {

    @Test
    fun clientLinksToThePeersNodeIdServiceAndWrites() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The adapter is taken straight from the system service, with no Koin, so every
        // collaborator below is built by hand.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        adapter.enable()
        val device = adapter.getRemoteDevice("00:11:22:33:44:66")
        val analytics = SentryAnalytics(InMemoryLogLevelStorage())
        val stateChecker = BTStateChecker(context, BTDeviceInMemoryRepository(BTDeviceInMemoryStorage()), analytics)
        // Every timer and dispatcher is Main, so all the client's work queues on the main looper
        // and runs only when the test idles it.
        val client = BTClient(device, "bob7", AndroidBTClient(context, Timer(Dispatchers.Main), Dispatchers.Main, analytics),
            stateChecker, Timer(Dispatchers.Main), Dispatchers.Main)

        // connect returns a nullable connection; the GATT it opens is found on the device's shadow
        // right after.
        val connection = client.connect()!!
        val gatt = shadowOf(device).bluetoothGatts.single()
        // The characteristic needs both write and indicate: the client writes packets to it and
        // subscribes to its indications.
        val characteristic = BluetoothGattCharacteristic(BTIdentifiers.WRITE_INDICATE_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_INDICATE,
            BluetoothGattCharacteristic.PERMISSION_WRITE)
        // The config descriptor is the one the client writes to switch on indications; without it
        // the subscribe step has nothing to write.
        characteristic.addDescriptor(BluetoothGattDescriptor(BTIdentifiers.CONFIG_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        // The service UUID is derived from the node id of "bob7", the same nickname handed to
        // BTClient, so discovery finds the peer's service only if both sides derive it alike.
        val service = BluetoothGattService(NodeIdServiceUtil.getServiceUuid(NodeIdUtil.getNodeId("bob7")!!),
            BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(characteristic)
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(characteristic)

        // notifyConnection delivers a connected state change to the client's GATT callback, which
        // starts its discovery, MTU and subscribe chain.
        shadowOf(gatt).notifyConnection(device.address)
        // Idling the main looper runs every queued Main task, so the whole link setup finishes
        // before the state and MTU are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ConnectionState.CONNECTED, connection.stateData.value)
        // 510 is the first MTU the client asks for; the shadow grants it here, unlike in
        // MtuFallbackTest.
        assertEquals(510, connection.mtu)

        val packet = byteArrayOf(1, 0, 2, 3)
        // send suspends, so it is launched on Main and then run by idling the looper.
        GlobalScope.launch(Dispatchers.Main) { connection.send(packet) }
        shadowOf(Looper.getMainLooper()).idle()
        // The written bytes equal the packet exactly, so send writes these four bytes unchanged in
        // a single characteristic write.
        assertArrayEquals(packet, shadowOf(gatt).latestWrittenBytes)
    }
}
