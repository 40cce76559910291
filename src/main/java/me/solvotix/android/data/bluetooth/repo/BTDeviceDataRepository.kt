/*
 * Declares main-thread write operations on Bluetooth devices keyed by node id: clearing all of
 * them, removing those that match a predicate, and adding or updating one.
 */
package me.solvotix.android.data.bluetooth.repo

import androidx.annotation.MainThread
import me.solvotix.android.data.bluetooth.models.BTDevice

interface BTDeviceDataRepository {

    @MainThread
    fun clear()

    @MainThread
    fun removeDevices(predicate: (BTDevice) -> Boolean): List<BTDevice>

    @MainThread
    fun addOrUpdateDevice(
        nodeId: Long,
        addDevice: () -> BTDevice,
        updateDevice: (BTDevice) -> BTDevice
    ): BTDevice?
}
