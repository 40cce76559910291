/*
 * Fetches the accounts of the given wallet backend from the wallet core and copies each one into
 * the domain WalletAccount model, so callers get domain objects inside Output rather than core
 * types.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.WalletAccount
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetAccountsUseCase(
    private val walletRepo: WalletRepo
) : UseCase<WalletBackend, Output<List<WalletAccount>>>() {

    override suspend fun execute(params: WalletBackend): Output<List<WalletAccount>> = try {
        // Fields are copied one to one with no conversion, so balances stay in satoshi and the
        // core's order of accounts is kept. An empty list from the core gives Success with an
        // empty list.
        Output.Success(
            walletRepo.getAccounts(params).accounts.map { account ->
                WalletAccount(
                    balanceSatoshi = account.balanceSatoshi,
                    balanceSatoshiUnconfirmed = account.balanceSatoshiUnconfirmed,
                    publicKey = account.publicKey,
                    label = account.label,
                    index = account.index,
                    archived = account.archived
                )
            }
        )
    } catch (e: Throwable) {
        // Any failure, whether in the core call or in the mapping, returns the same single
        // WalletCoreError.
        Output.Error(listOf(ProxError.WalletCoreError))
    }
}
