package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.model.wallet.CoinDistributionData
import me.solvotix.android.domain.repo.CoinDistributionDataRepo
import me.solvotix.android.domain.repo.CoinDistributionRepo
import me.solvotix.android.domain.usecase.GetDeviceIdUseCase
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class PushDistributionDataUseCase(
        private val getDeviceIdUseCase: GetDeviceIdUseCase,
        private val coinDistributionRepo: CoinDistributionRepo,
        private val coinDistributionDataRepo: CoinDistributionDataRepo,
        private val getUTCTimestampUseCase: GetUTCTimestampUseCase,
        private val distributionMemoryStorage: DistributionMemoryStorage
) : UseCase<PushDistributionDataUseCase.Input, Unit>() {

    data class Input(
            val companion: String,
            val lat: Double,
            val lon: Double,
            val coinCode: String
    )

    /**
     * Pushes the first stored record for this companion and coin code, inserting a new unsent
     * record when none exists. Returns without pushing when either stored coordinate is zero or
     * positive.
     */
    override suspend fun execute(input: Input) {
        val registered = distributionMemoryStorage.distributionData.registered
        val timestamp = getUTCTimestampUseCase.execute(Unit)

        val existingData = coinDistributionDataRepo.getDistributionsByNicknameAndCoinType(input.companion, input.coinCode).orEmpty()

        Timber.i(
                "existing distributionData count for user ${input.companion}: ${existingData.size}; " +
                        "timestamp: $timestamp, registered: $registered DISTRIBUTION"
        )

        /**
         * Only the first match is used; any further matching records are left untouched.
         */
        val distributionData = existingData.firstOrNull()

        // an unsuccessful device id lookup falls back to an empty id
        val deviceId = (getDeviceIdUseCase.execute(Unit) as? Output.Success)?.result ?: ""

        val handshakeData = if (distributionData == null) {
            val timestampz = System.currentTimeMillis()
            Timber.i(
                    "we don't have initial data for ${input.companion}, " +
                            "initial timestampz: $timestamp; $timestampz let's insert DISTRIBUTION"
            )
            CoinDistributionHandshakeEntity(
                    nickname = input.companion,
                    coinCode = "SELLETIX",
                    deviceId = deviceId,
                    lat = input.lat.toFloat(),
                    lon = input.lon.toFloat(),
                    timestamp = timestamp,
                    sent = false
            ).also {
                coinDistributionDataRepo.insertDistribution(it)
            }
        } else {
            Timber.i(
                    "we have initial state with timestamp for ${input.companion} : ${distributionData}, " +
                            "let's update lat & lon DISTRIBUTION"
            )

            when {
                // Both coordinates negative is the only case where lat and lon are replaced; copy
                // keeps the stored timestamp and sent flag.
                distributionData.lat < 0 && distributionData.lon < 0 -> distributionData.copy(
                        coinCode = "SELLETIX",
                        deviceId = deviceId,
                        lat = input.lat.toFloat(),
                        lon = input.lon.toFloat()
                )

                else -> {
                    // we have initial data
                    // leave params untouched
                    return
                }
            }.also {
                coinDistributionDataRepo.updateData(listOf(it))
            }
        }

        val data = CoinDistributionData(
                companion = handshakeData.nickname,
                deviceId = handshakeData.deviceId,
                lat = handshakeData.lat,
                lon = handshakeData.lon,
                timestamp = handshakeData.timestamp
        )

        Timber.i(
                "distributionData ${input.companion} remote: $data DISTRIBUTION"
        )

        val remoteResult = coinDistributionRepo.pushGeoData(data)

        /**
         * A Success carrying false counts as a failure too, so the record stays unsent.
         */
        if (remoteResult !is Output.Success || remoteResult.result == false) {
            // push failed
            Timber.i("fail to push geo data DISTRIBUTION")
        } else {
            // Re-read instead of reusing handshakeData, so sent = true is written onto the row as
            // it is stored now; if no row is found, nothing is marked.
            val oldEntity = coinDistributionDataRepo.getDistributionsByNicknameAndCoinType(input.companion, input.coinCode)
                    ?.firstOrNull()
            Timber.i("oldEntity: $oldEntity DISTRIBUTION")
            oldEntity?.also {
                coinDistributionDataRepo.updateData(listOf(it.copy(sent = true)))
            }
        }
    }
}
