package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity
import me.solvotix.android.domain.repo.CoinDistributionDataRepo
import me.solvotix.android.domain.usecase.UseCase

/**
 * Stores the entities exactly as given; this use case never changes their sent flag or any other
 * field.
 */
class MarkDistributionDataAsSentUseCase(private val distributionDataRepo: CoinDistributionDataRepo)
    : UseCase<MarkDistributionDataAsSentUseCase.Input, Unit>() {

    data class Input(val distributionDataList: List<CoinDistributionHandshakeEntity>)

    override suspend fun execute(input: Input) {
        distributionDataRepo.updateData(input.distributionDataList)
    }
}
