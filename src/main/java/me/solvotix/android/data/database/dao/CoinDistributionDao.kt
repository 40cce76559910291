/*
 * Stores coin distribution handshakes and reads them back by their sent flag. The default of false
 * selects the pending ones, and update saves changes back by primary key.
 */
package me.solvotix.android.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity

@Dao
interface CoinDistributionDao {

    @Insert
    suspend fun insert(handshakeEntity: CoinDistributionHandshakeEntity)

    @Query("SELECT * FROM coin_distribution_device WHERE sent = :sent")
    suspend fun getUnsentDistributionData(sent: Boolean = false): List<CoinDistributionHandshakeEntity>

    /**
     * Returns the newest first by id. Because sent defaults to false, callers get only the pending
     * entries for this nickname and coin.
     */
    @Query("SELECT * FROM coin_distribution_device WHERE nickname = :nickname AND coinCode = :coinType AND sent = :sent ORDER BY id DESC")
    suspend fun getDistributionsByNicknameAndCoin(
        nickname: String,
        coinType: String,
        sent: Boolean = false
    ): List<CoinDistributionHandshakeEntity>

    /**
     * Rows are matched by primary key, and entities with no matching row are skipped.
     */
    @Update
    suspend fun update(handshakes: List<CoinDistributionHandshakeEntity>)

}
