/*
 * Looks up the handshake stored for a discovery id in DeviceDiscoveryRepo and maps it to a domain
 * BlindHandshake, passing a null result through.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.data.database.entity.toDomain
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo

class GetDiscoveryByIdInteractor(private val deviceDiscoveryRepo: DeviceDiscoveryRepo) {

    suspend fun getHandshakeByDiscoveryId(id: Long): BlindHandshake? = deviceDiscoveryRepo
            .getHandshakeByDiscoveryId(id)?.toDomain()
}
