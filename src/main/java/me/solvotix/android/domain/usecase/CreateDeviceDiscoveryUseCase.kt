/*
 * Records a discovered device. It builds a DeviceDiscovery from the matched profile, the optional
 * location, the address and the timestamp, then inserts it through DeviceDiscoveryDataRepo and
 * returns the same object wrapped in the nested Output class.
 */
package me.solvotix.android.domain.usecase

import android.location.Location
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo

class CreateDeviceDiscoveryUseCase(
    val deviceDiscoveryRepo: DeviceDiscoveryDataRepo
) : UseCase<CreateDeviceDiscoveryUseCase.Input, CreateDeviceDiscoveryUseCase.Output>() {

    override suspend fun execute(input: Input): Output {
        val solvotixProfile = input.solvotixProfile
        val location = input.location

        // A null location stores latitude, longitude and accuracy as null instead of failing.
        val deviceDiscovery = DeviceDiscovery(
            nickname = solvotixProfile.nickname,
            locationLatitude = location?.latitude,
            locationLongitude = location?.longitude,
            locationAccuracy = location?.accuracy,
            address = input.address,
            foundTimestamp = input.timestamp,
            profileId = solvotixProfile.id
        )
        deviceDiscoveryRepo.insert(deviceDiscovery)
        return Output(deviceDiscovery)
    }

    class Input(val location: Location?, val solvotixProfile: ProxProfile, val timestamp: Long, val address: String?)

    /**
     * Inside this class this name shadows the shared Output type, so execute returns this wrapper.
     */
    class Output(val deviceDiscovery: DeviceDiscovery)
}
