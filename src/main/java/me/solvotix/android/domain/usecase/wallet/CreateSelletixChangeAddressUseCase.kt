/*
 * Obtains a SELLETIX change address from the wallet repo at the stored account index, saves it in
 * wallet settings and returns it. Any throwable yields a WalletCoreError, and in that case
 * settings are left untouched.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.response.GetAddressResponse
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class CreateSelletixChangeAddressUseCase(
    private val walletRepo: WalletRepo,
    private val walletSettingsRepo: WalletSettingsRepo,
) : UseCase<Unit, Output<String>>() {

    override suspend fun execute(input: Unit): Output<String> {
        var changeAddress: GetAddressResponse? = null
        try {
            changeAddress = walletRepo.getChangeAddress(
                WalletBackend.SELLETIX,
                walletSettingsRepo.selletixAccountIndex
            )
            // A null address becomes an empty string, which is still stored and returned as a
            // success.
            val result = changeAddress.address.orEmpty()
            walletSettingsRepo.selleTixChangeAddress = result
            return Output.Success(result)
        } catch (t: Throwable) {
            return Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
