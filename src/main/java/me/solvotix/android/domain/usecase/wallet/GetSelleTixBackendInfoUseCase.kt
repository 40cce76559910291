/*
 * Reads SELLETIX backend info, records its minimal amount on AccountInfoInteractor, and returns
 * the notification port with one WAPI endpoint. Any throwable becomes a single WalletCoreError.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.BackendInfoData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetSelleTixBackendInfoUseCase(
    private val walletRepo: WalletRepo,
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<Unit, Output<BackendInfoData>>() {
    override suspend fun execute(input: Unit): Output<BackendInfoData> {
        return try {
            val backendInfo = walletRepo.getBackendInfo(WalletBackend.SELLETIX)
            // This store happens before the result is built. An empty endpoint list yields an
            // empty endpoint string rather than an error.
            accountInfoInteractor.setSelleTixMinimalAmount(backendInfo.minimalAmount)
            // Only the first WAPI endpoint is used
            Output.Success(BackendInfoData(backendInfo.notificationPort, backendInfo.wapiEndpoints.firstOrNull() ?: ""))
        } catch (e: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
