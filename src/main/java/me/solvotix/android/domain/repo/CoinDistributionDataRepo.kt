/*
 * Declares suspending storage for coin distribution handshake entities: insert one, query by
 * nickname and coin type, update a batch, and list unsent ones.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity

interface CoinDistributionDataRepo {

    suspend fun insertDistribution(distribution: CoinDistributionHandshakeEntity)

    suspend fun getDistributionsByNicknameAndCoinType(nickname: String, coinType: String): List<CoinDistributionHandshakeEntity>?

    suspend fun updateData(data: List<CoinDistributionHandshakeEntity>)

    suspend fun getUnsentDistributionData(): List<CoinDistributionHandshakeEntity>?
}
