/*
 * Looks up the handshake stored for a profile id in DeviceDiscoveryRepo and maps it to a domain
 * BlindHandshake, passing a null result through unchanged.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.data.database.entity.toDomain
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo

class GetDiscoveryByProfileIdInteractor(private val deviceDiscoveryRepo: DeviceDiscoveryRepo) {

    suspend fun getHandshakeByProfileId(id: Long): BlindHandshake? = deviceDiscoveryRepo
            .getHandshakeByProfileId(id)?.toDomain()
}
