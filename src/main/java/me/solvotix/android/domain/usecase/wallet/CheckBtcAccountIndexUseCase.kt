/*
 * Keeps the stored BTC account index in step with the wallet. It fetches the accounts of the BTC
 * backend, or of the TBC backend on test net, and picks the first account whose label equals the
 * input or the fixed BTC label. When that account's index differs from the one in wallet settings,
 * it overwrites the setting. A failed lookup or no match changes nothing and logs only the all-OK
 * line.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.wallet.WalletAccount
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

/**
 * These fixed labels are fallback matches in the account lookups; the MENA one is used by the MENA
 * check.
 */
const val BTC_ACCOUNT_LABEL = "Solvotix BTC"
const val SELLETIX_ACCOUNT_LABEL = "Solvotix SELLETIX"
const val MENA_ACCOUNT_LABEL = "Solvotix MENA"

class CheckBtcAccountIndexUseCase(
    private val getAccountsUseCase: GetAccountsUseCase,
    private val walletSettingsRepo: WalletSettingsRepo,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<String, Unit>() {
    override suspend fun execute(input: String) {
        // A non-success output or a result that is not a list becomes null here, which leads to
        // the else branch.
        val accounts = (getAccountsUseCase.execute(if (appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC) as? Output.Success)?.result as? List<WalletAccount>
        val solvotixBTCAccount = accounts?.firstOrNull { it.label == input || it.label == BTC_ACCOUNT_LABEL }
        val oldIndex = walletSettingsRepo.btcAccountIndex
        if (solvotixBTCAccount != null && oldIndex != solvotixBTCAccount.index) {
            Timber.d("HealthCheck: old account index: $oldIndex; new account index: ${solvotixBTCAccount.index}")
            walletSettingsRepo.btcAccountIndex = solvotixBTCAccount.index
        } else {
            Timber.d("HealthCheck: all is OK...")
        }
    }
}
