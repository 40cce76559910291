/*
 * Maps a position record to GeoDataRequest, so lat 1.5 and lon 2.0 become "1.5,2.0".
 */
@file:JvmName("CoinDistributionDataKt")

package me.solvotix.android.domain.model.wallet

import me.solvotix.android.data.dto.distribution.GeoDataRequest

fun CoinDistributionData.toRequest() = GeoDataRequest(
    companion,
    deviceId,
    "${lat}${","}${lon}",
    timestamp
)
