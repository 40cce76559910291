/*
 * Holds a device's position and time, tagged by companion, for sending.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class CoinDistributionData(
    val companion: String,
    val deviceId: String,
    val lat: Float,
    val lon: Float,
    val timestamp: Long
)
