/*
 * Checks the SELLETIX account index saved in WalletSettingsRepo against the accounts that
 * GetAccountsUseCase returns. It picks the account matching the input label, and it overwrites the
 * saved index only when the two differ.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.wallet.WalletAccount
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class CheckSelletixAccountIndexUseCase(private val getAccountsUseCase: GetAccountsUseCase,
                                    private val walletSettingsRepo: WalletSettingsRepo) : UseCase<String, Unit>() {

    override suspend fun execute(input: String) {
        val accountsOutput = getAccountsUseCase.execute(WalletBackend.SELLETIX)
        // If the output is not a Success, accounts is null. Then correctAccount is null too, and
        // the saved index is left as it is.
        val accounts = (accountsOutput as? Output.Success)?.result as List<WalletAccount>?
        val correctAccount = accounts?.firstOrNull {
            // The first account whose label equals the input or the fixed "Solvotix SELLETIX" label
            // wins; list order decides if several match.
            it.label == input || it.label == "Solvotix SELLETIX"
        }
        val savedAccountIndex = walletSettingsRepo.getSELLETIXAccountIndex()
        // The repo is written only on a real change: saved 0 and found 2 stores 2. Saved 2 with
        // found 2, or no matching account at all, takes the else branch and changes nothing.
        if (correctAccount != null && savedAccountIndex != correctAccount.index) {
            Timber.d("HealthCheck: old account index: $savedAccountIndex; new account index: ${correctAccount.index}")
            walletSettingsRepo.setSELLETIXAccountIndex(correctAccount.index)
        } else {
            Timber.d("HealthCheck: all is OK...")
        }
    }

}
