/*
 * Fetches the user's proxxings from CoinDistributionRepo and turns each record into the other
 * party's nickname and an epoch-millisecond time. On success the list is cached in
 * DistributionMemoryStorage and returned. Backend errors are passed on and leave the cache
 * untouched.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.model.wallet.DistributionInfo
import me.solvotix.android.domain.repo.CoinDistributionRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.UseCase
import org.threeten.bp.OffsetDateTime

/**
 * The proxxings the backend counts for the user: the other user of each, and when it was made.
 * The list is also kept in the distribution memory storage.
 */
class GetProxxingsUseCase(
    private val coinDistributionRepo: CoinDistributionRepo,
    private val profileInteractor: ProfileInteractor,
    private val distributionMemoryStorage: DistributionMemoryStorage
) : UseCase<Unit, Output<List<DistributionInfo>>>() {

    override suspend fun execute(input: Unit): Output<List<DistributionInfo>> {
        // This is null when no profile is stored; then a row shows username2 only if its username1
        // is null as well.
        val myNickname = profileInteractor.getMyProfile()?.nickname
        return when (val output = coinDistributionRepo.getProxxings()) {
            is Output.Success -> {
                val list = output.result.map {
                    DistributionInfo(
                        nickname = if (it.username1 == myNickname) it.username2 else it.username1,
                        timestamp = try {
                            // Parses an ISO-8601 date-time with an offset, such as one ending in Z
                            // or +02:00, into epoch milliseconds.
                            OffsetDateTime.parse(it.createdAt).toInstant().toEpochMilli()
                        } catch (e: Exception) {
                            // An unparsable createdAt gives a timestamp of 0 instead of failing
                            // the whole list.
                            0L
                        }
                    )
                }
                // The memory cache is written only on the success path.
                distributionMemoryStorage.setProxxingsNicknames(list)
                Output.Success(list)
            }
            is Output.Error -> Output.Error(output.errors)
        }
    }
}
