/*
 * Creates a named account on the given wallet backend and copies its account id and derivation
 * index into domain data. Failures are returned as an error output rather than thrown.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.WalletCreateAccountInfoData
import me.solvotix.android.domain.usecase.Output

class CreateWalletAccountUseCase(
    private val walletRepo: WalletRepo
) {

    suspend fun execute(
        backend: WalletBackend,
        name: String
    ): Output<WalletCreateAccountInfoData> {
        return try {
            val result = walletRepo.createAccount(backend, name)
            Output.Success(
                WalletCreateAccountInfoData(
                    accountId = result.accountId,
                    derivationIndex = result.derivationIndex
                )
            )
        } catch (e: Throwable) {
            // Unlike the address use cases, this error keeps the throwable, so callers can inspect
            // the cause.
            Output.Error(listOf(ProxError.WalletCreateAccountError(e)))
        }
    }
}
