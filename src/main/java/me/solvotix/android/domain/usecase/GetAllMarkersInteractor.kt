package me.solvotix.android.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import me.solvotix.android.data.database.entity.toDomain
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo

class GetAllMarkersInteractor(private val deviceDiscoveryRepo: DeviceDiscoveryRepo) {

    fun getAllMarkers(): LiveData<List<BlindHandshake>> {
        // The mapping reruns on every emission of the markers LiveData, converting each handshake
        // to its domain form.
        return Transformations.map(deviceDiscoveryRepo.getAllMarkersLive()) { markers ->
            markers.map { handshake -> handshake.toDomain() }
        }
    }
}
