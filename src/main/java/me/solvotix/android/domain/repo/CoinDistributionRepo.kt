/*
 * Declares the remote side of coin distribution: pushing geo data, registering a nickname and
 * address under a coin type, and reading proxxings and their balance. Every call suspends and
 * returns its result wrapped in Output.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.data.dto.distribution.DistributionResponse
import me.solvotix.android.data.dto.distribution.LannerexBalanceResponse
import me.solvotix.android.data.dto.distribution.ProxxingsResponse
import me.solvotix.android.domain.model.wallet.CoinDistributionData
import me.solvotix.android.domain.usecase.Output

interface CoinDistributionRepo {

    suspend fun pushGeoData(data: List<CoinDistributionData>): Output<Boolean>

    /**
     * Single-item overload of the list push above.
     */
    suspend fun pushGeoData(data: CoinDistributionData): Output<Boolean>

    suspend fun registerInDistribution(
        nickname: String,
        coinType: String,
        address: String,
        key: String): Output<DistributionResponse>

    suspend fun getProxxings(): Output<List<ProxxingsResponse.LannerexResponse>>

    suspend fun getProxxingsBalance(): Output<LannerexBalanceResponse>

}
