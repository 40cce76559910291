/*
 * Derives one profile's Bluetooth conversation status from two live sources: the repository's
 * device list and the connector's set of authorized nicknames. The MediatorLiveData reruns
 * resolveStatus while observed whenever either source emits, pairing the new value with the other
 * source's latest value, which may still be null.
 */
package me.solvotix.android.domain.usecase.messaging.interactor.bluetooth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import me.solvotix.android.data.bluetooth.BTConnector
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.domain.repo.BTDeviceRepository
import me.solvotix.android.domain.usecase.messaging.interactor.ConversationStatusInteractor

class BtConversationStatusInteractor(
    private val profile: ProxProfile,
    btDeviceRepository: BTDeviceRepository,
    btConnector: BTConnector

) : ConversationStatusInteractor() {

    internal val devicesData: LiveData<List<BTDevice>> = btDeviceRepository.devicesData
    internal val authorizedNicknamesData: LiveData<HashSet<String>> = btConnector.authorizedNicknamesLiveData

    override val conversationStatusLiveData: LiveData<ConversationStatus> =
        MediatorLiveData<ConversationStatus>().also { map ->
            map.addSource(devicesData) { devices ->
                map.value = resolveStatus(devices, authorizedNicknamesData.value)
            }
            map.addSource(authorizedNicknamesData) { connectedSet ->
                map.value = resolveStatus(devicesData.value, connectedSet)
            }
        }



    internal fun resolveStatus(
        devices: List<BTDevice>?,
        connectedSet: HashSet<String>?
    ) : ConversationStatus {
        // Authorization takes priority: a nickname in the authorized set gives CONNECTED even if
        // the device list is null or lacks it. A listed but unauthorized device gives CONNECTING.
        // Null sources count as absent.
        return if(connectedSet?.contains(profile.nickname) == true) {
            ConversationStatus.CONNECTED
        }
        else if(devices?.any {it.nickname == profile.nickname} == true) {
            ConversationStatus.CONNECTING
        }
        else ConversationStatus.DISCONNECTED
    }

}
