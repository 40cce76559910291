/*
 * Loads a Bitcoin account by local id from the wallet repo, flattens it into
 * WalletAccountInfoData, caches it in the AccountInfoInteractor and returns it.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.WalletAccountInfoData
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetBtcAccountInfoUseCase(
    private val walletRepo: WalletRepo,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<Int, Output<WalletAccountInfoData>>() {

    override suspend fun execute(localAccountId: Int): Output<WalletAccountInfoData> {
        return try {
            // TBC is used when isTestNet is true, BTC otherwise.
            val backend = WalletBackend.BTC.takeIf { !appDebugInfoProvider.isTestNet() }
                ?: WalletBackend.TBC

            val getAccountInfoResponse =
                walletRepo.getAccountInfo(backend, localAccountId)

            // A null account gives empty strings, an empty address list and a zero balance, while
            // accountId and derivationIndex are fixed at 0. The balance adds confirmed and
            // unconfirmed satoshi, for example 1000 + 250 = 1250.
            val response = WalletAccountInfoData(
                accountId = 0,
                label = getAccountInfoResponse.account?.label.orEmpty(),
                derivationIndex = 0,
                balance = (getAccountInfoResponse.account?.balanceSatoshi ?: 0L) +
                        (getAccountInfoResponse.account?.balanceSatoshiUnconfirmed ?: 0L),
                publicKey = getAccountInfoResponse.account?.publicKey.orEmpty(),
                receiveAddresses = getAccountInfoResponse.account?.receiveAddresses.orEmpty()
            )

            accountInfoInteractor.setBtcAccountInfo(response)
            Output.Success(response)
        } catch (t: Throwable) {
            // This is reached only on failure, so the interactor keeps its previous value; the
            // cause is printed and a single WalletCoreError is returned.
            t.printStackTrace()
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
