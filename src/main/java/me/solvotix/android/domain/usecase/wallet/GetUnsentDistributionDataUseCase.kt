/*
 * Returns the unsent distribution handshakes from CoinDistributionDataRepo, always as a success.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity
import me.solvotix.android.domain.repo.CoinDistributionDataRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * The stored distribution handshakes not sent yet.
 */
class GetUnsentDistributionDataUseCase(
    private val distributionDataRepo: CoinDistributionDataRepo
) : UseCase<Unit, Output<List<CoinDistributionHandshakeEntity>>>() {

    /**
     * A null result from the repo becomes an empty list, so callers need no null check. Exceptions
     * thrown by the repo are not caught here.
     */
    override suspend fun execute(input: Unit): Output<List<CoinDistributionHandshakeEntity>> =
        Output.Success(distributionDataRepo.getUnsentDistributionData().orEmpty())
}
