/*
 * Implements the coin distribution repository by passing each call to the DAO inside
 * withContext(io), so database work runs on the supplied context while callers suspend, and the
 * DAO's result comes back unchanged.
 */
package me.solvotix.android.data.repo

import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.dao.CoinDistributionDao
import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity
import me.solvotix.android.domain.repo.CoinDistributionDataRepo
import kotlin.coroutines.CoroutineContext

class CoinDistributionDbRepo(private val dao: CoinDistributionDao, private val io: CoroutineContext) :
    CoinDistributionDataRepo {

    override suspend fun insertDistribution(entity: CoinDistributionHandshakeEntity) = withContext(io) {
        dao.insert(entity)
    }

    /**
     * Nickname and coin type reach the DAO query as given, with no filtering or normalising here.
     */
    override suspend fun getDistributionsByNicknameAndCoinType(nickname: String, coinType: String) = withContext(io) {
        dao.getDistributionsByNicknameAndCoin(nickname, coinType)
    }

    override suspend fun getUnsentDistributionData() = withContext(io) {
        dao.getUnsentDistributionData()
    }

    override suspend fun updateData(entities: List<CoinDistributionHandshakeEntity>) = withContext(io) {
        dao.update(entities)
    }
}
