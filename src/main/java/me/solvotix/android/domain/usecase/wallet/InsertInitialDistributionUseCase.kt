package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity
import me.solvotix.android.domain.repo.CoinDistributionDataRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.UseCase

/**
 * Records a handshake with a companion whose place is not known yet (lat and lon -1, no device
 * id), unsent, unless one is stored for that companion and coin; the place and device id are
 * filled in later before it is sent.
 */
class InsertInitialDistributionUseCase(
    private val coinDistributionDataRepo: CoinDistributionDataRepo,
    private val getUTCTimestampUseCase: GetUTCTimestampUseCase
) : UseCase<InsertInitialDistributionUseCase.Input, Unit>() {

    data class Input(val companion: String, val coinCode: String)

    override suspend fun execute(input: Input) {
        val existing = coinDistributionDataRepo.getDistributionsByNicknameAndCoinType(input.companion, input.coinCode)
        if (existing.isNullOrEmpty()) {
            coinDistributionDataRepo.insertDistribution(
                CoinDistributionHandshakeEntity(
                    nickname = input.companion,
                    coinCode = input.coinCode,
                    deviceId = "",
                    lat = -1f,
                    lon = -1f,
                    timestamp = getUTCTimestampUseCase.execute(Unit),
                    sent = false
                )
            )
        }
    }
}
