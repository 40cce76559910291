/*
 * Serves both the data-side and domain-side device repository interfaces from one in-memory
 * storage, and exposes that storage's LiveData directly. Each mutating method edits storage and
 * then calls notifyChanged once, and skips the call when nothing was cleared or removed.
 */
package me.solvotix.android.data.bluetooth.repo

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.bluetooth.store.BTDeviceInMemoryStorage
import me.solvotix.android.domain.repo.BTDeviceRepository

class BTDeviceInMemoryRepository(
    private val storage: BTDeviceInMemoryStorage
) : BTDeviceDataRepository,
    BTDeviceRepository {

    override val devicesData: LiveData<List<BTDevice>> = storage.devicesData

    /** Returns the newly added device, or null if an existing one was updated. */
    @MainThread
    override fun addOrUpdateDevice(
        nodeId: Long,
        addDevice: () -> BTDevice,
        updateDevice: (BTDevice) -> BTDevice
    ): BTDevice? {
        // addDevice runs only when no entry exists for nodeId, and both branches end in the same
        // notifyChanged call.
        val device = storage[nodeId]
        return if (device != null) {
            storage.add(updateDevice(device))
            null
        } else {
            addDevice().also { storage.add(it) }
        }.also { storage.notifyChanged() }
    }


    @MainThread
    override fun clear() {
        // An empty storage is left alone so that observers are not sent an unchanged list.
        if (!storage.isEmpty()) {
            storage.clear()
            storage.notifyChanged()
        }
    }

    /**
     * Reads the current LiveData snapshot, so this returns null while no value is set and
     * otherwise returns the first nickname match.
     */
    @MainThread
    override fun getDeviceByNickName(nickname: String): BTDevice? =
        devicesData.value?.find { it.nickname == nickname }

    /**
     * onEach walks the new list made by filter rather than storage itself, and the removed devices
     * are what gets returned.
     */
    @MainThread
    override fun removeDevices(predicate: (BTDevice) -> Boolean): List<BTDevice> =
        storage.getAll()
            .filter(predicate)
            .onEach { storage.remove(it.nodeId) }
            .also {
                if (it.isNotEmpty()) storage.notifyChanged()
            }

}
