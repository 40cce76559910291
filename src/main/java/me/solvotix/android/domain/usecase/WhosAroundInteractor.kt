/*
 * Joins nearby Bluetooth devices with stored profiles to publish a who's-around list, and passes
 * the presenter's scan state through. Each emission of the repository's device list runs
 * combineDevicesWithProfiles, which finds a profile for each device by nickname and posts the
 * converted list to the mediator. Profiles are read from profilesLiveData only at that moment, so
 * a profile change alone produces no new list.
 */
package me.solvotix.android.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import me.solvotix.android.base.util.bluetooth.BTServicePresenter
import me.solvotix.android.data.bluetooth.BTScanner
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.converter.toWhosAround
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.repo.BTDeviceRepository
import me.solvotix.android.domain.repo.ProfileDataRepo

class WhosAroundInteractor(
    var deviceRepository: BTDeviceRepository,
    var profileDB: ProfileDataRepo,
    val btServicePresenter: BTServicePresenter,
) {
    /**
     * The mediator does not observe this. While it is null or has no value, devices are combined
     * with an empty profile list.
     */
    var profilesLiveData: LiveData<List<ProxProfile>>? = null
    var btDeviceNames: Set<String> = emptySet()
    val scanStateLiveData: LiveData<BTScanner.State> = btServicePresenter.stateData

    val whosAroundData: LiveData<List<WhosAround>> =
        MediatorLiveData<List<WhosAround>>().apply {
            addSource(deviceRepository.devicesData) { devices ->
                combineDevicesWithProfiles(devices, profilesLiveData?.value ?: emptyList(), this)
            }
        }

    internal fun combineDevicesWithProfiles(
        devices: List<BTDevice>,
        profiles: List<ProxProfile>,
        data: MediatorLiveData<List<WhosAround>>
    ) {
        mutableListOf<WhosAround>().run {
            devices.forEach { device ->
                profiles.find { it.nickname == device.nickname }.apply {
                    add(device.toWhosAround(this))
                }
            }
            // postValue may be called from any thread. Several quick posts may reach observers
            // only as the last list.
            data.postValue(this)
        }
    }
}
