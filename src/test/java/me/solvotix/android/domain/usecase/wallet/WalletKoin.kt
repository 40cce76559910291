/*
 * Builds a Koin container from the wallet's definitions and makes ready BTC wallets for the tests.
 * start throws away any running Koin and starts a fresh one. createBtcWallet works on any Koin
 * holding these definitions and calls the use cases in the order a wallet needs: wipe and open the
 * database, get a mnemonic, set the master seed, then create an account and store its index.
 */
package me.solvotix.android.domain.usecase.wallet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.gallelin.walletcore.AndroidWalletService
import com.gallelin.walletcore.WalletBackendRepo
import com.gallelin.walletcore.WalletLogger
import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.data.repo.WalletSettingsEncryptedPrefsRepo
import me.solvotix.android.data.sharedpreferences.EncryptedPrefs
import me.solvotix.android.di.*
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Koin with the wallet's one-file definitions from di/ (the module files that join them wait for
 * other parts) over the native core stand-in; the Android keystore is its stand-in too.
 */
object WalletKoin {

    /**
     * Installs the keystore replacement first, then stops any earlier Koin, because startKoin
     * fails when a context is already started.
     */
    fun start(): Koin {
        keystore.AndroidKeyStoreStandIn.install()
        stopKoin()
        return startKoin {
            // Lets definitions that take a Context or Application get one through get().
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(module {
                single { Gson() }
                single<WalletLogger> { WalletLoggerProvider.instance(this, it) }
                single { NetworkMonitorFactory(this, it) }
                single { AndroidWalletServiceDefinition(this, it) }
                single<WalletRepo> { WalletBackendRepo(get(), get(), Dispatchers.IO) }
                single { EncryptedPrefs(get()) }
                single { WalletSettingsEncryptedPrefsRepo(get(), get(), Dispatchers.IO) }
                // Registers the same single under the interface, so writes through either type
                // share one state.
                single<WalletSettingsRepo> { get<WalletSettingsEncryptedPrefsRepo>() }
                single { AccountInfoInteractor(get(), Dispatchers.IO) }
                // The cast registers the result under AppDebugInfoProvider, so it can be resolved
                // by that type.
                single { DebugInfoProviderFactory.instance(this, it) as AppDebugInfoProvider }
                // One holder shared by every use case and by the tests that read or set its flags.
                single { WalletStatusHolder() }
                single { WalletUpdateObserver(get()) }
                // From here on, factories build a new object on each get; shared state lives in
                // the singles above.
                factory { hexStringGeneratorDefinition(this, it) }
                factory { GenerateSecureStorageKeyUseCaseDefinition(this, it) }
                factory { InitDbUseCaseFactory(this, it) }
                factory { GenerateMnemonicUseCaseFactory(this, it) }
                factory { GenerateMasterSeedUseCaseDefinition(this, it) }
                factory { SetMasterSeedUseCase(get()) }
                // Registered under CreateWalletAccountUseCase through the cast, the type
                // createBtcWallet asks for.
                factory { CreateWalletAccountUseCaseFactory.instance(this, it) as CreateWalletAccountUseCase }
                factory { GetAccountsDefinition.instance(this, it) }
                factory { GetMasterSeedsInfoUseCaseDefinition(this, it) }
                factory { getMasterSeedUseCaseFactory(this, it) }
                factory { GetMnemonicFactory(this, it) }
                factory { GetBtcAccountInfoUseCase(get(), get(), get()) }
                factory { GetBtcSpendableAmountFactory(this, it) }
                factory { getBtcMinerFeeProvider(this, it) }
                factory { getEstimatedFeeProvider(this, it) }
                factory { sendPreparedUseCaseFactory(this, it) }
                factory { GetBtcTransactionsFactory(this, it) }
                factory { ClassifyAddressUseCaseFactory.instance(this, it) }
                factory { SignMessageUseCaseFactory.instance(this, it) as SignMessageUseCase }
                factory { SynchronizeBtcAccountFactory(this, it) }
                factory { WalletCoreDictionaryInteractorDefinition(this, it) }
                factory { DestroyDbUseCase(get(), get()) }
                factory { GetBtcBackendInfoUseCaseFactory.instance(this, it) }
                factory { SynchronizeMenaAccountFactory(this, it) }
                factory { SynchronizeSelletixAccountUseCase(get(), get(), get()) }
                // A single, so start and stop reach the same checker.
                single { WalletHealthChecker(get(), get(), get(), get()) }
                // Takes the main dispatcher, so its status changes land on the main looper, which
                // the tests must drain.
                factory { StopCoreUseCase(get(), get(), Dispatchers.Main, get()) }
            })
        }.koin
    }

    /**
     * Opens a new database of the core and makes a BTC wallet from [mnemonic] (a new one when null):
     * master seed, active on BTC, one account whose index is stored. Returns the mnemonic.
     */
    suspend fun createBtcWallet(koin: Koin, mnemonic: String? = null, label: String = "alice"): String {
        // Wiping first means no earlier wallet survives into this one; InitDb then opens the new
        // database.
        koin.get<DestroyDbUseCase>().execute(Unit)
        koin.get<InitDbUseCase>().execute(Unit)
        // With no mnemonic given, a new one is generated; a failed result throws on the cast.
        val words = mnemonic ?: (koin.get<GenerateMnemonicUseCase>().execute(Unit) as Output.Success).result
        val seed = (koin.get<GenerateMasterSeedUseCase>().execute(GenerateMasterSeedUseCase.Input(words, label)) as Output.Success).result
        koin.get<SetMasterSeedUseCase>().execute(seed, WalletBackend.BTC)
        val account = (koin.get<CreateWalletAccountUseCase>().execute(WalletBackend.BTC, label) as Output.Success).result
        // Stores the new account's derivation index in settings.
        koin.get<WalletSettingsRepo>().setBTCAccountIndex(account.derivationIndex)
        return words
    }
}
