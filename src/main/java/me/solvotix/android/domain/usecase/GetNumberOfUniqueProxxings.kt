/*
 * Counts unique proxxings between optional start and end times, delegating straight to
 * DeviceDiscoveryRepo.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo

class GetNumberOfUniqueProxxings(private val deviceDiscoveryRepo: DeviceDiscoveryRepo) {

    suspend operator fun invoke(startTime: Long?, endTime: Long?): Int {
        return deviceDiscoveryRepo.getNumberOfUniqueProxxings(startTime, endTime)
    }
}
