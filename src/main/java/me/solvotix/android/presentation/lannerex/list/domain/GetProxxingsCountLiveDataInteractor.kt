/*
 * Gives an observable handshake count for a date range and optional location info, read through
 * the device discovery repository.
 */
package me.solvotix.android.presentation.lannerex.list.domain

import androidx.lifecycle.LiveData
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo

class GetProxxingsCountLiveDataInteractor(private val deviceDiscoveryRepo: DeviceDiscoveryRepo) {

    /**
     * It takes no query, unlike the one-shot count interactor.
     */
    suspend fun getCountByDate(startDate: Long, endDate: Long, info: LocationCountInfo?): LiveData<Int> {
        return deviceDiscoveryRepo.getBlindHandshakesCountLive(startDate, endDate, info)
    }
}
