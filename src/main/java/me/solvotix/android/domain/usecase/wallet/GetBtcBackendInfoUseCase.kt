/*
 * Queries wallet core for Bitcoin backend info, caches its minimal amount in the
 * AccountInfoInteractor and returns the port, the first WAPI endpoint and the testnet flag; any
 * throwable becomes a single WalletCoreError.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.BackendInfoData
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetBtcBackendInfoUseCase(
    private val walletRepo: WalletRepo,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<Unit, Output<BackendInfoData>>() {

    override suspend fun execute(input: Unit): Output<BackendInfoData> {
        return try {

            // TBC is used when isTestNet is true, BTC otherwise.
            val response = walletRepo.getBackendInfo(WalletBackend.BTC.takeIf { !appDebugInfoProvider.isTestNet() } ?: WalletBackend.TBC)
            // The minimal amount is cached before the mapping, so it stays set even if a later
            // step throws.
            accountInfoInteractor.setBtcMinimalAmount(response.minimalAmount)
            // An empty endpoint list yields an empty string.
            val data = BackendInfoData(
                notificationPort = response.notificationPort,
                wapiEndpoint = response.wapiEndpoints.firstOrNull().orEmpty(),
                isTestNet = appDebugInfoProvider.isTestNet(),
            )

            Output.Success(data)

        } catch (t: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
