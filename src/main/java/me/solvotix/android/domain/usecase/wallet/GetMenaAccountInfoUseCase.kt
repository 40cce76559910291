/*
 * Loads one MENA account from the wallet core and flattens it into WalletAccountInfoData. The
 * result is stored in AccountInfoInteractor and then returned. Any throw becomes WalletCoreError,
 * and in that case nothing is stored.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.WalletAccountInfoData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * The MENA twin of GetSelleTixAccountInfoUseCase.
 */
class GetMenaAccountInfoUseCase(
    private val walletInterface: WalletRepo,
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<Int, Output<WalletAccountInfoData>>() {
    override suspend fun execute(accountId: Int): Output<WalletAccountInfoData> {
        return try {
            // A null account is not an error: the label and public key become empty, the balance 0
            // and the addresses an empty list. For example, 1000 confirmed and 250 unconfirmed
            // satoshi give a balance of 1250.
            val accountInfo = walletInterface.getAccountInfo(WalletBackend.MENA, accountId)
            // The balance is confirmed plus unconfirmed.
            val walletAccountInfoData = WalletAccountInfoData(
                0,
                accountInfo.account?.label ?: "",
                0,
                (accountInfo.account?.balanceSatoshi ?: 0L) + (accountInfo.account?.balanceSatoshiUnconfirmed ?: 0L),
                accountInfo.account?.publicKey ?: "",
                accountInfo.account?.receiveAddresses ?: emptyList()
            )
            // The data is stored before it is returned, so readers of the interactor see the same
            // values the caller receives.
            accountInfoInteractor.setMenaAccountInfo(walletAccountInfoData)
            Output.Success(walletAccountInfoData)
        } catch (e: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
