/*
 * Follows the same flow as the Bitcoin change address, but always on the MENA backend with the
 * MENA account index: it fetches a change address, stores it as the MENA change address and
 * returns it.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class CreateMenaChangeAddressUseCase(
    private val walletRepo: WalletRepo,
    private val walletSettingsRepo: WalletSettingsRepo
) : UseCase<Unit, Output<String?>>() {

    override suspend fun execute(input: Unit): Output<String?> {
        return try {
            val walletBackend = WalletBackend.MENA
            val accountIndex = walletSettingsRepo.getMENAAccountIndex()
            // A null address is stored and returned as an empty string rather than treated as an
            // error.
            val address = walletRepo.getChangeAddress(walletBackend, accountIndex).address?: ""
            walletSettingsRepo.setMenaChangeAddress(address)
            Output.Success(address)
        }catch (t: Throwable){
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
