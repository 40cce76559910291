/*
 * Sets up a wallet's seed, accounts and addresses for a label, in a fixed order. It first settles
 * one master seed index, reusing a stored seed with the label or generating one, and makes that
 * seed active for SELLETIX, MENA and the BTC backend. It then settles one account per backend,
 * reusing a match or creating one, and stores each account index in WalletSettingsRepo. Only after
 * all three indexes are stored does it create one address per backend and save the seed index. Any
 * failed seed, account or address step returns Output.Error(emptyList()) at once, and values
 * already written to the repo stay in place.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

/**
 * Creates or restores a wallet for a label across SELLETIX, MENA and BTC, reusing any seed or account
 * found with that label.
 */
class CreateWalletUseCase(
    private val generateMasterSeedUseCase: GenerateMasterSeedUseCase,
    private val walletSettingsRepo: WalletSettingsRepo,
    private val setMasterSeedUseCase: SetMasterSeedUseCase,
    private val createWalletAccountUseCase: CreateWalletAccountUseCase,
    private val createSelletixAddressUseCase: CreateSelletixAddressUseCase,
    private val createMenaAddressUseCase: CreateMenaAddressUseCase,
    private val createBtcAddressUseCase: CreateBtcAddressUseCase,
    private val getMasterSeedsInfoUseCase: GetMasterSeedsInfoUseCase,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val saveMasterSeedUseCase: SaveMasterSeedUseCase,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<CreateWalletUseCase.Input, Output<Boolean>>() {

    /**
     * Returns Success(true) only when every checked step succeeds. An error from the seed-info or
     * account lookups is not a failure here: it gives a null list, so nothing matches and the code
     * generates or creates instead.
     */
    override suspend fun execute(input: Input): Output<Boolean> {

        // The testnet flag decides which backend is used for the BTC seed activation, account
        // lookup and account creation. The SELLETIX and MENA backends are fixed.
        val backendBtc: WalletBackend = if(appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC

        // try to create a master seed
        val masterSeeds = (getMasterSeedsInfoUseCase.execute(Unit) as? Output.Success)?.result
        // If several seeds share the label, the first one in list order is used. The input
        // mnemonic is then ignored.
        val existingMasterSeed = masterSeeds?.find { it.label == input.label}

        // A reused seed's id is written to masterSeedIndex, so both branches end with the repo
        // holding the index used below.
        val seedIndex = existingMasterSeed?.let {
            walletSettingsRepo.masterSeedIndex = it.id
            Timber.i("We have a saved master seed with index: ${it.id}")
            it.id
        } ?:
        run {
            val result = generateMasterSeedUseCase.execute(
                GenerateMasterSeedUseCase.Input(
                    input.mnemonic,
                    input.label
                )
            )
            if (result is Output.Error) {
                return Output.Error(emptyList())
            }
            // The new seed's index is read back from the repo after generation, not taken from the
            // generation result.
            val createdIndex = walletSettingsRepo.masterSeedIndex
            Timber.i("Created a new master seed with index: $createdIndex")
            createdIndex
        }

        // set master seeds active for SELLETIX
        setMasterSeedUseCase.execute(seedIndex, WalletBackend.SELLETIX)

        // set master seeds active for MENA
        setMasterSeedUseCase.execute(seedIndex, WalletBackend.MENA)

        // set master seeds active for btc
        setMasterSeedUseCase.execute(seedIndex, backendBtc)
        Timber.i("Set active master seeds for BTC & SELLETIX: $seedIndex")


        // get existing accounts for SELLETIX
        val existingSELLETIXAccounts = (getAccountsUseCase.execute(WalletBackend.SELLETIX) as? Output.Success)?.result
        // get existing accounts for MENA
        val existingMENAAccounts = (getAccountsUseCase.execute(WalletBackend.MENA) as? Output.Success)?.result
        // get existing accounts for btc
        val existingBTCAccounts = (getAccountsUseCase.execute(backendBtc) as? Output.Success)?.result

        Timber.i("existingSelletixAccounts count: ${existingSELLETIXAccounts?.size}")
        Timber.i("existingBtcAccounts count: ${existingBTCAccounts?.size}")
        Timber.i("existingMenaAccounts count: ${existingMENAAccounts?.size}")

        // The label match takes either the input label or the fixed default name. For input
        // "Savings", an account labelled "Savings" or "Solvotix SELLETIX" matches, and the first
        // in list order wins. A null account list means no match, so an account is created.
        val accountExistingSELLETIX = existingSELLETIXAccounts?.find { it.label == input.label || it.label == "Solvotix SELLETIX" }
        val accountExistingMENA = existingMENAAccounts?.find { it.label == input.label || it.label == "Solvotix MENA" }
        val accountExistingBTC = existingBTCAccounts?.find { it.label == input.label || it.label == "Solvotix BTC" }

        // if we already have a account in this DB with this label?
        accountExistingSELLETIX?.let {
            // A reused account stores its index, while a new account below stores its
            // derivationIndex.
            walletSettingsRepo.setSELLETIXAccountIndex(it.index)
            Timber.i("We already have SELLETIX account with index: ${it.index}")
        } ?: run {

            // create a account for SELLETIX
            val accountCreationResultSELLETIX = createWalletAccountUseCase.execute(WalletBackend.SELLETIX, input.label)
            if (accountCreationResultSELLETIX is Output.Error) {
                return Output.Error(emptyList())
            }
            walletSettingsRepo.setSELLETIXAccountIndex((accountCreationResultSELLETIX as Output.Success).result.derivationIndex)
            Timber.i("Created SELLETIX account with index: ${(accountCreationResultSELLETIX ).result.derivationIndex}")
        }

        accountExistingMENA?.let {
            walletSettingsRepo.setMENAAccountIndex(accountExistingMENA.index)
            Timber.i("We already have MENA account with index: ${accountExistingMENA.index}")
        } ?: run {
            // create a account for MENA
            val accountCreationResultMENA = createWalletAccountUseCase.execute(WalletBackend.MENA, input.label)
            // Returning here leaves the SELLETIX account index and the active seeds already
            // written.
            if (accountCreationResultMENA is Output.Error) {
                return Output.Error(emptyList())
            }
            walletSettingsRepo.setMENAAccountIndex((accountCreationResultMENA as Output.Success).result.derivationIndex)
            Timber.i("Created MENA account with index: ${(accountCreationResultMENA ).result.derivationIndex}")
        }

        accountExistingBTC?.let {
            walletSettingsRepo.setBTCAccountIndex(accountExistingBTC.index)
            Timber.i("We already have BTC account with index: ${accountExistingBTC.index}")
        } ?: run {

            // create a account for btc
            val accountCreationResultBTC = createWalletAccountUseCase.execute(backendBtc, input.label)
            if (accountCreationResultBTC is Output.Error) {
                return Output.Error(emptyList())
            }
            walletSettingsRepo.setBTCAccountIndex((accountCreationResultBTC as Output.Success).result.derivationIndex)
            Timber.i("Created BTC account with index: ${accountCreationResultBTC.result.derivationIndex}")
        }

        // create a new SELLETIX address
        val addressCreationResultSELLETIX = createSelletixAddressUseCase.execute(Unit)
        // The address use cases take no input and run only after all three account indexes have
        // been stored, whether those accounts were reused or created.
        if(addressCreationResultSELLETIX is Output.Error) {
            return Output.Error(emptyList())
        }
        Timber.i("Created SELLETIX address...")

        // create a new MENA address
        val addressCreationResultMENA = createMenaAddressUseCase.execute(Unit)
        if(addressCreationResultMENA is Output.Error) {
            return Output.Error(emptyList())
        }
        Timber.i("Created MENA address...")

        // create a new btc address
        val addressCreationResultBTC = createBtcAddressUseCase.execute(Unit)
        if(addressCreationResultBTC is Output.Error) {
            return Output.Error(emptyList())
        }
        Timber.i("Created BTC address...")

        // The seed index is passed as its string form, so index 3 becomes "3". This call's result
        // is not checked before Success is returned.
        saveMasterSeedUseCase.execute(SaveMasterSeedUseCase.Input(seedIndex.toString()))

        return Output.Success(true)
    }

    /**
     * The mnemonic is used only when no stored seed carries the label. The label drives the seed
     * lookup, the account lookups and the naming of new accounts.
     */
    data class Input(val mnemonic: String, val label: String)
}
