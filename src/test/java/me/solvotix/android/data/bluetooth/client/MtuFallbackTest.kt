/*
 * Checks the client's MTU fallback when the peer never confirms a 510-byte MTU. The test starts
 * the program's Koin, gets a BTClient through it, and puts a wrapper in front of the client's own
 * GATT callback. The wrapper forwards connection, discovery and descriptor events unchanged but
 * drops any MTU change of 510. The client's own timer therefore has to give up on 510 and ask
 * again, and the test waits until the connection reports CONNECTED.
 */
package me.solvotix.android.data.bluetooth.client

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.content.Context
import me.solvotix.android.data.bluetooth.PhoneKoin
import me.solvotix.android.data.bluetooth.models.ConnectionState
import me.solvotix.android.data.bluetooth.offerNodeIdService
import me.solvotix.android.data.bluetooth.pump
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import me.solvotix.android.di.ProgramKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A peer that never answers the 510 MTU request: after the 1 s timeout the client asks for 185 and links with it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MtuFallbackTest {

    /**
     * Each test starts the program's Koin through PhoneKoin, so it is stopped after every test for
     * the next start to succeed.
     */
    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun unansweredMtu510FallsBackTo185() {
        val koin = PhoneKoin.start()
        val adapter = (PhoneKoin.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        adapter.enable()
        val device = adapter.getRemoteDevice("00:11:22:33:44:66")
        // The BTClient definition takes the device and nickname as Koin parameters.
        val connection = koin.get<BTClient> { parametersOf(device, "bob") }.connect()!!
        val gatt = shadowOf(device).bluetoothGatts.single()
        gatt.offerNodeIdService("bob")
        // The client's real callback is saved first so the wrapper can forward to it.
        val client = shadowOf(gatt).gattCallback
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) = client.onConnectionStateChange(g, status, state)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = client.onServicesDiscovered(g, status)
            // Only an answer of exactly 510 is dropped, so the client's later request for 185
            // reaches it and completes the link.
            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) { if (mtu != 510) client.onMtuChanged(g, mtu, status) }
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = client.onDescriptorWrite(g, d, status)
        })

        shadowOf(gatt).notifyConnection(device.address)
        // CONNECTED can only be reached here after the client's own timeout and a second MTU
        // request, which pump lets run.
        pump(100) { connection.stateData.value == ConnectionState.CONNECTED }
        assertEquals(185, connection.mtu)
    }
}
