package app.profile.async

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import me.solvotix.android.domain.usecase.WhosAroundInteractor

class WhosAroundObserver(
    private val interactor: WhosAroundInteractor,
    private val btDevices: List<BluetoothDevice>,
    private val resultLiveData: MediatorLiveData<List<WhosAroundListItem>>
) : Observer<@JvmSuppressWildcards List<UserProfileEntity>> {

    /**
     * Each new profile list is merged with the device list fixed at construction into
     * resultLiveData.
     */
    override fun onChanged(profiles: List<UserProfileEntity>) {
        interactor.combineDevicesWithProfiles(btDevices, profiles, resultLiveData)
    }
}
