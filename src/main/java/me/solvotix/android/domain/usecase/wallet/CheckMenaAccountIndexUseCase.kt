/*
 * Makes sure a MENA wallet account exists and that its index is stored in wallet settings.
 * Accounts matching the input label or the fixed MENA label are looked up first. A match only
 * updates the stored index when it differs. With no match, a new account named by the input is
 * created, its derivation index is stored and then a MENA address is created. Errors from either
 * creation step are thrown to the caller. Because the index is saved before the address step, a
 * failed address creation still leaves the new index stored.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.wallet.WalletAccount
import me.solvotix.android.domain.model.wallet.WalletCreateAccountInfoData
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class CheckMenaAccountIndexUseCase(
    private val getAccountsUseCase: GetAccountsUseCase,
    private val walletSettingsRepo: WalletSettingsRepo,
    private val createWalletAccountUseCase: CreateWalletAccountUseCase,
    private val createMenaAddressUseCase: CreateMenaAddressUseCase
) : UseCase<String, Unit>() {
    override suspend fun execute(input: String) {
        // A non-success output or a result that is not a list becomes null, so a failed lookup
        // also leads to creating a new account.
        val accounts = (getAccountsUseCase.execute(WalletBackend.MENA) as? Output.Success)?.result as? List<WalletAccount>
        // Accepts either the given label or the MENA label; the first match in list order wins.
        val solvotixMenaAccount = accounts?.firstOrNull { it.label == input || it.label == MENA_ACCOUNT_LABEL }
        val oldIndex = walletSettingsRepo.menaAccountIndex
        if (solvotixMenaAccount != null) {
            if (oldIndex != solvotixMenaAccount.index) {
                Timber.d("HealthCheck: old account index: $oldIndex; new account index: ${solvotixMenaAccount.index}")
                walletSettingsRepo.menaAccountIndex = solvotixMenaAccount.index
            } else {
                Timber.d("HealthCheck: all is OK...")
            }
        } else {
            val createOutput = createWalletAccountUseCase.execute(WalletBackend.MENA, input)
            // Rethrows the first error's exception, or throws a generic one if it has none.
            if (createOutput is Output.Error)
                throw createOutput.errors.firstOrNull()?.exception
                    ?: IllegalStateException("MENA account creation failed")
            // This is reached only when the output is not an Error, and the casts expect a success
            // that carries WalletCreateAccountInfoData.
            val newAccount = (createOutput as Output.Success).result as WalletCreateAccountInfoData

            walletSettingsRepo.menaAccountIndex = newAccount.derivationIndex
            Timber.i("Created MENA account with index: ${newAccount.derivationIndex}")

            // This runs only after the new index is stored, and the address use case takes no
            // input of its own.
            val createAddressOutput = createMenaAddressUseCase.execute(Unit)
            if (createAddressOutput is Output.Error)
                throw createAddressOutput.errors.firstOrNull()?.exception
                    ?: IllegalStateException("MENA address creation failed")

            Timber.i("Created MENA address...success!")
            Timber.d("HealthCheck: all is OK...")
        }
    }
}
