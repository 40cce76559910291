/*
 * Wraps one wallet-core call: the input string is passed unchanged to createAccount on the
 * SELLETIX backend, and the reply's account id and derivation index are copied into the result.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.WalletCreateAccountInfoData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * Creates an account on the SELLETIX backend from the given string.
 */
class CreateSelleTixAccountUseCase(
    private val walletRepo: WalletRepo
) : UseCase<String, Output<WalletCreateAccountInfoData>>() {

    override suspend fun execute(input: String): Output<WalletCreateAccountInfoData> {
        return try {
            val walletBackend = WalletBackend.SELLETIX
            val response = walletRepo.createAccount(walletBackend, input)
            Output.Success(WalletCreateAccountInfoData(response.accountId, response.derivationIndex))
        }catch (t: Throwable){
            // Any failure collapses into WalletCoreError, and the original throwable is not kept.
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
