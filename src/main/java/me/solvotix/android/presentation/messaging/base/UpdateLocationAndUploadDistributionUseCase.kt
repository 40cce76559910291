/*
 * Stamps unsent coin distribution handshake records with the caller's coordinates and the device
 * id, then uploads them and marks them sent. It reads the unsent records, keeps only those with
 * negative latitude and longitude, and returns early if none remain. The kept records get the
 * device id and the input location, are converted to domain objects, and are pushed through the
 * repo. They are marked sent only when the push reports success.
 */
package me.solvotix.android.presentation.messaging.base

import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity
import me.solvotix.android.data.database.entity.toDomain
import me.solvotix.android.domain.repo.CoinDistributionRepo
import me.solvotix.android.domain.usecase.GetDeviceIdUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.domain.usecase.wallet.GetUnsentDistributionDataUseCase
import me.solvotix.android.domain.usecase.wallet.MarkDistributionDataAsSentUseCase
import timber.log.Timber

class UpdateLocationAndUploadDistributionUseCase(
    private val unsentDistributionDataUseCase: GetUnsentDistributionDataUseCase,
    private val coinDistributionRepo: CoinDistributionRepo,
    private val markSentUseCase: MarkDistributionDataAsSentUseCase,
    private val deviceIdUseCase: GetDeviceIdUseCase
) : UseCase<UpdateLocationAndUploadDistributionUseCase.Input, Unit>() {

    data class Input(
        val lat: Double,
        val lon: Double,
        val coinCode: String
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(input: Input) {

        /**
         * A failed or non-success fetch gives an empty list, so the method returns early instead
         * of throwing.
         */
        val unsent = (
            (unsentDistributionDataUseCase
                .execute(Unit) as? Output.Success<*>)?.result
            as List<CoinDistributionHandshakeEntity>?
        ) ?: emptyList()

        // Only entries whose coordinates are both negative get the current location
        val unsentWithLoc = unsent.filter { it.lat < 0.0f && it.lon < 0.0f }

        Timber.d("unsent data count: ${unsentWithLoc.size} DISTRIBUTION")

        if (unsentWithLoc.isEmpty()) return

        /**
         * If the lookup fails, the records are still pushed, with the device id set to an empty
         * string.
         */
        val deviceId = (deviceIdUseCase.execute(Unit) as? Output.Success<*>)?.result as String? ?: ""

        /**
         * Input coordinates are Doubles, but the entity stores Floats, so precision is reduced
         * here.
         */
        val withLocationData = unsentWithLoc
            .map { it.copy(
                deviceId = deviceId,
                lat = input.lat.toFloat(),
                lon = input.lon.toFloat()
            ) }

        val output = coinDistributionRepo
            .pushGeoData(withLocationData.map { it.toDomain() })

        /**
         * A Success whose result is false counts as a failure, so no records are marked sent.
         */
        if (output is Output.Success<*> && output.result as Boolean) {
            Timber.d("send success DISTRIBUTION")
            val sentData = withLocationData.map { it.copy(sent = true) }

            markSentUseCase.execute(MarkDistributionDataAsSentUseCase.Input(sentData))
        }
    }

}
