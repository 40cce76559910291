/*
 * Keeps known devices in a map keyed by nodeId and exposes them as LiveData; add, remove and clear
 * change only the map, so callers must call notifyChanged to publish a fresh list.
 */
package me.solvotix.android.data.bluetooth.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.solvotix.android.data.bluetooth.models.BTDevice

class BTDeviceInMemoryStorage {

    private val devicesById = hashMapOf<Long, BTDevice>()
    private val mutableDevices = MutableLiveData<List<BTDevice>>().apply { value = emptyList() }
    val devicesData: LiveData<List<BTDevice>>
        get() = mutableDevices

    fun add(device: BTDevice) {
        // A device with an existing nodeId replaces the old entry.
        devicesById[device.nodeId] = device
    }
    fun clear() = devicesById.clear()
    operator fun get(nodeId: Long) = devicesById[nodeId]
    fun getAll() = devicesById.values.toList()
    fun isEmpty() = devicesById.isEmpty()
    fun notifyChanged() { mutableDevices.value = getAll() }
    fun remove(nodeId: Long) {
        devicesById.remove(nodeId)
    }
}
