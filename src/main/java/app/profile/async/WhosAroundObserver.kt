/*
 * Observes a list of proximity profiles and, on each emission, merges it with a fixed list of
 * Bluetooth devices into a MediatorLiveData through WhosAroundInteractor.
 */
package app.profile.async

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.usecase.WhosAroundInteractor

class WhosAroundObserver(
    private val interactor: WhosAroundInteractor,
    private val btDevices: List<BTDevice>,
    private val resultLiveData: MediatorLiveData<List<WhosAround>>
) : Observer<@JvmSuppressWildcards List<ProxProfile>> {

    /**
     * Every emission is combined with the btDevices captured at construction. Newer device scans
     * need a new observer.
     */
    override fun onChanged(profiles: List<ProxProfile>) {
        interactor.combineDevicesWithProfiles(btDevices, profiles, resultLiveData)
    }
}
