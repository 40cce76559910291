/*
 * Exposes Bluetooth devices as LiveData, plus a lookup by nickname that must run on the main
 * thread and whose result may be null.
 */
package me.solvotix.android.domain.repo

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import me.solvotix.android.data.bluetooth.models.BTDevice

interface BTDeviceRepository {

    val devicesData: LiveData<List<BTDevice>>

    @MainThread
    fun getDeviceByNickName(nickName: String): BTDevice?
}
