/*
 * Starts one BTC account synchronization unless the holder's BTC flag says one is running; it
 * picks the TBC backend when the debug info reports testnet and BTC otherwise, takes the account
 * index from settings, sets the running flag only after synchronizeAccount returns, and logs any
 * error without rethrowing.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

/**
 * Synchronizes the BTC account.
 */
class SynchronizeBtcAccountUseCase(
    private val walletRepo: WalletRepo,
    private val walletStatusHolder: WalletStatusHolder,
    private val walletSettingsRepo: WalletSettingsRepo,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<Unit, Unit>() {

    override suspend fun execute(useCaseArguments: Unit) {
        // This check and the set below are separate steps, so the guard only skips calls made
        // after a previous run has set the flag.
        if (walletStatusHolder.isBtcUpdateRunning.value) {
            return
        }

        val accountIndex = walletSettingsRepo.getBTCAccountIndex()
        val walletBackend = if (appDebugInfoProvider.isTestNet()) {
            WalletBackend.TBC
        } else {
            WalletBackend.BTC
        }

        try {
            walletRepo.synchronizeAccount(
                walletBackend,
                accountIndex,
            )
            // If synchronizeAccount throws, this line is skipped and the flag stays false, so a
            // later execute calls it again.
            walletStatusHolder.isBtcUpdateRunning.value = true
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }
}
