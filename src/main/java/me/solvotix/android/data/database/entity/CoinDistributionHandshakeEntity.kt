/*
 * Room row for the coin_distribution_device table.
 */
package me.solvotix.android.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Holds a nickname, coin code, device id, float position, timestamp and a required sent flag; id 0
 * means Room generates the key.
 */
@Entity(tableName = "coin_distribution_device")
data class CoinDistributionHandshakeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val nickname: String,
    val coinCode: String,
    val deviceId: String,
    val lat: Float,
    val lon: Float,
    val timestamp: Long,
    val sent: Boolean
)
