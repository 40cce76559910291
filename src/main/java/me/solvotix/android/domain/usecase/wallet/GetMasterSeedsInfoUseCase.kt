/*
 * Asks the wallet core for the master seeds of the backend this build runs against and maps each
 * entry to its label and id. Any throw becomes WalletCoreError.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.MasterSeedData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * Label and id of every master seed in the wallet.
 */
class GetMasterSeedsInfoUseCase(
    private val walletRepo: WalletRepo,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<Unit, Output<List<MasterSeedData>>>() {

    override suspend fun execute(input: Unit): Output<List<MasterSeedData>> = try {
        // Test-net builds query the TBC backend and all others query BTC, so the list follows the
        // network the debug info provider reports.
        val backend = if (appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC
        val response = walletRepo.getMasterSeedsInfo(backend)
        // A null seed list gives an empty success, not an error.
        Output.Success(response.masterSeeds.orEmpty().map { MasterSeedData(it.label, it.id) })
    } catch (e: Throwable) {
        Output.Error(listOf(ProxError.WalletCoreError))
    }
}
