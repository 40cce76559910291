/*
 * Fetches one SELLETIX account's info from the wallet repo and flattens it into
 * WalletAccountInfoData. It then stores that data on AccountInfoInteractor and returns it as
 * Output.Success. Any throwable along the way becomes a single WalletCoreError.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.WalletAccountInfoData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetSelleTixAccountInfoUseCase(
    private val walletRepo: WalletRepo,
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<Int, Output<WalletAccountInfoData>>() {
    override suspend fun execute(accountId: Int): Output<WalletAccountInfoData> {
        return try {
            val accountInfo = walletRepo.getAccountInfo(WalletBackend.SELLETIX, accountId)
            // A null account yields an empty label, public key and address list; the first and
            // third arguments are always 0. The balance is confirmed plus unconfirmed, so 1000 +
            // 250 gives 1250, and a missing side counts as 0.
            val walletAccountInfoData = WalletAccountInfoData(
                0,
                accountInfo.account?.label ?: "",
                0,
                (accountInfo.account?.balanceSatoshi ?: 0L) + (accountInfo.account?.balanceSatoshiUnconfirmed ?: 0L),
                accountInfo.account?.publicKey ?: "",
                accountInfo.account?.receiveAddresses ?: emptyList()
            )
            // The data is stored before returning, so the interactor only receives data from a
            // fetch that succeeded.
            accountInfoInteractor.setSelleTixAccountInfo(walletAccountInfoData)
            Output.Success(walletAccountInfoData)
        } catch (e: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
