/*
 * Lists all SELLETIX accounts from the wallet repo and maps each one, in order, to a WalletAccount
 * with its balances, public key, label, index and archived flag. Any throwable from the repo or
 * the mapping is reported as one WalletCoreError, never as partial results.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.WalletAccount
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetSelleTixAccountsUseCase(
    private val walletRepo: WalletRepo
) : UseCase<Unit, Output<List<WalletAccount>>>() {
    override suspend fun execute(input: Unit): Output<List<WalletAccount>> {
        return try {
            val accountList = walletRepo.getAccounts(WalletBackend.SELLETIX).accounts
            // An empty account list gives Success with an empty list, not an error.
            val walletAccounts = accountList.map {
                WalletAccount(
                    it.balanceSatoshi,
                    it.balanceSatoshiUnconfirmed,
                    it.publicKey,
                    it.label,
                    it.index,
                    it.archived
                )
            }
            Output.Success(walletAccounts)
        } catch (e: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
