/*
 * Maps a stored handshake row to CoinDistributionData, dropping id, coinCode and sent.
 */
@file:JvmName("CoinDistributionHandshakeEntityKt")

package me.solvotix.android.data.database.entity

import me.solvotix.android.domain.model.wallet.CoinDistributionData

/**
 * Arguments are passed by position, so they depend on the constructor's parameter order.
 */
fun CoinDistributionHandshakeEntity.toDomain(): CoinDistributionData = CoinDistributionData(
    nickname,
    deviceId,
    lat,
    lon,
    timestamp
)
