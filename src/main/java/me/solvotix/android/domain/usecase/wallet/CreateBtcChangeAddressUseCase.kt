/*
 * Fetches a Bitcoin change address for the account index stored in wallet settings, then saves it
 * back into settings and returns it; when the debug provider reports testnet, the TBC backend is
 * used instead of BTC.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class CreateBtcChangeAddressUseCase(
    private val walletRepo: WalletRepo,
    private val walletSettingsRepo: WalletSettingsRepo,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<Unit, Output<String?>>() {

    override suspend fun execute(input: Unit): Output<String?> {
        return try {
            val walletBackend = if(appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC
            val accountIndex = walletSettingsRepo.getBTCAccountIndex()
            // A null address from the wallet core becomes an empty string, which is still saved
            // and returned as success.
            val address = walletRepo.getChangeAddress(walletBackend, accountIndex).address?: ""
            walletSettingsRepo.setBTCChangeAddress(address)
            Output.Success(address)
        }catch (t: Throwable){
            // Any throwable, from the settings repo or the wallet core, becomes a single
            // WalletCoreError, and the caught cause is dropped.
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
