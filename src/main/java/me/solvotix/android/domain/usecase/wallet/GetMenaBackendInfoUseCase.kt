/*
 * Fetches the MENA backend's info through WalletRepo and stores its minimal amount on
 * AccountInfoInteractor as a side effect. It returns the notification port and the first wapi
 * endpoint as BackendInfoData.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.response.BackendInfoResponse
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.BackendInfoData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetMenaBackendInfoUseCase(
        val walletRepo: WalletRepo,
        val accountInfoInteractor: AccountInfoInteractor
) : UseCase<Unit, Output<BackendInfoData>>() {
    override suspend fun execute(param: Unit) : Output<BackendInfoData> {
        // Any Throwable from the fetch or the store becomes a single WalletCoreError. The minimal
        // amount is stored only after a successful fetch.
        return try {
            val menaBackendInfo: BackendInfoResponse = walletRepo.getBackendInfo(WalletBackend.MENA)
            accountInfoInteractor.setMenaMinimalAmount(menaBackendInfo.minimalAmount)
            // If wapiEndpoints is empty, the endpoint falls back to an empty string instead of
            // failing.
            Output.Success(BackendInfoData(menaBackendInfo.notificationPort, menaBackendInfo.wapiEndpoints.firstOrNull()
                    ?: ""))
        } catch (e: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
