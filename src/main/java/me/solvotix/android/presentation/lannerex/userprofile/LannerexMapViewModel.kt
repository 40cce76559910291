/*
 * Loads one handshake record by id and exposes it, plus a toolbar colour taken from its profile,
 * as read-only LiveData for the map screen.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.usecase.GetDiscoveryByIdInteractor

class LannerexMapViewModel(
        private val getDiscoveryByIdInteractor : GetDiscoveryByIdInteractor
) : BaseViewModel()  {

    private val mutableDiscover = MutableLiveData<BlindHandshake>()
    val discoverLD: LiveData<BlindHandshake> = mutableDiscover

    private val mutableToolbarColor = MutableLiveData<Int>()
    val toolbarColorLD: LiveData<Int> = mutableToolbarColor

    fun getDiscoverById(discoveryId: Long) {
        viewModelScope.launch {
            // When the lookup returns null, nothing is posted and both LiveData keep their
            // previous values.
            getDiscoveryByIdInteractor.getHandshakeByDiscoveryId(discoveryId)?.let { discover ->
                mutableToolbarColor.postValue(discover.profile?.userColorHex ?: 0)
                mutableDiscover.postValue(discover)
            }
        }
    }

}
