package me.solvotix.android.di

import me.solvotix.android.domain.usecase.DownloadFileViaNetworkUseCase
import me.solvotix.android.domain.usecase.GetHandshakesByNicknamesUseCase
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.InstagramGetUserPictureUseCase
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.HandleIncomingXmppMessageUseCase
import me.solvotix.android.domain.usecase.wallet.GetCountriesUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaAccountInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaBackendInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixBackendInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixTransactionsUseCase
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase
import me.solvotix.android.domain.usecase.wallet.WalletHealthChecker
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.DestroyDbUseCase
import me.solvotix.android.domain.usecase.wallet.GenerateMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.InitDbUseCase
import me.solvotix.android.presentation.home.homeModule
import me.solvotix.android.presentation.zalnenia.zalneNiaModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Koin as KoinSetup starts it (the program's 14 modules), over the keystore and native-core stand-ins. */
object ProgramKoin {

    /** Definitions the modules still lack (named to the lead); each goes once it is in di/. */
    val pendingForProbe get() = pending
    private val pending = module(override = true) {
        factory { GetBtcSpendableAmountFactory(this, it) }
        factory { getBtcMinerFeeProvider(this, it) }
        factory { getEstimatedFeeProvider(this, it) }
        factory { sendPreparedUseCaseFactory(this, it) }
        factory { ClassifyAddressUseCaseFactory.instance(this, it) }
        factory { GetMenaExchangeRatesUseCaseDefinition(this, it) }
        factory { downloadVCardProfileProvider(this, it) }
        factory { me.solvotix.android.domain.usecase.DownloadAndSaveProfileFromServerUseCase(get(), get(), get(), get(), get()) }
        factory { UpdateDeviceInfoFactory(this, it) }
        factory { PostFcmTokenUseCaseFactory.instance(this, it) as me.solvotix.android.domain.usecase.PostFcmTokenUseCase }
        factory { uploadAvatarToServerProvider(this, it) }
        factory { RegisterInDistributionUseCaseFactory(this, it) }
        factory { pushDistributionDataProvider(this, it) }
        factory { GetLocaleFactory(this, it) }
        factory { GenerateMasterSeedUseCaseDefinition(this, it) }
        factory { me.solvotix.android.domain.usecase.wallet.SetMasterSeedUseCase(get()) }
        factory { GetActiveMasterSeedDefinition.instance(this, it) }
        factory { GetBtcAddressUseCaseFactory(this, it) }
        factory { getSelletixAddressUseCaseFactory(this, it) }
        factory { GetMenaAddressUseCaseFactory(this, it) }
        factory { CheckBtcAccountIndexFactory(this, it) }
        factory { CheckSelletixAccountIndexFactory(this, it) }
        factory { me.solvotix.android.domain.usecase.wallet.CheckMenaAccountIndexUseCase(get(), get(), get(), get()) }
        factory { getDeviceIdUseCaseFactory(this, it) }
        factory { ConversationsListInteractorDefinition.instance(this, it) }
        factory { GetProfileUseCaseFactory.instance(this, it) }
        factory { SendNewBtMessageDefinition.instance(this, it) }
        factory { SendNewXmppMessageUseCaseFactory.instance(this, it) }
        single { MessageNotificationManager(get(), get(), get(), get(), get(), get(), get(qualifier = UI)) }
        factory { DeleteConversationUseCaseFactory(this, it) }
        factory { GetOrCreateConversationUseCaseFactory(this, it) }
        factory { ShareMessagesViaBtFactory(this, it) }
        single { DraftInteractor(get(), get(), get(qualifier = IO)) }
        factory { UpdateProfileUseCase(get()) }
        factory { AddSolvotixChangedMessageUseCaseFactory.instance(this, it) }
        single { conversationBroadcastManagerProvider(this, it) }
        factory { createProfileUseCaseFactory(this, it) }
        single { messageBroadcastManagerProvider(this, it) }
        factory { HandleIncomingXmppMessageUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { SendBtMessageUseCaseFactory.instance(this, it) }
        factory { SendXmppMessageUseCaseFactory.instance(this, it) }
        single { ProfileBroadcastManagerFactory(this, it) }
        single { DistributionMemoryStorageFactory.instance(this, it) }
        factory { cachedServerPubKeyUseCaseFactory(this, it) }
        factory { createDeviceDiscoveryProvider(this, it) }
        factory { DownloadFileViaNetworkUseCaseFactory.instance(this, it) as DownloadFileViaNetworkUseCase }
        factory { GetHandshakesByNicknamesUseCase(get()) }
        factory { GetSessionTokenFactory(this, it) }
        factory { InstagramGetUserPictureUseCase(get()) }
        factory { ProfileInteractorDefinition(this, it) }
        factory { getLannerexPagedInteractorFactory(this, it) }
        single { AccountInfoInteractorDefinition(this, it) }
        single { CurrentFiatCurrencyFactory(this, it) }
        factory { GetBtcBackendInfoUseCaseFactory.instance(this, it) }
        factory { CountriesUseCaseFactory.instance(this, it) as GetCountriesUseCase }
        factory { GetMnemonicFactory(this, it) }
        factory { GetSelleTixTransactionsUseCase(get(), get()) }
        factory { InitDbUseCaseFactory(this, it) }
        factory { SignMessageUseCaseFactory.instance(this, it) as SignMessageUseCase }
        factory { stopCoreProvider(this, it) }
        factory { RefreshSessionTokenUseCaseFactory.instance(this, it) as RefreshSessionTokenUseCase }
        factory { GenerateSecureStorageKeyUseCaseDefinition(this, it) }
        factory { GetBtcTransactionsFactory(this, it) }
        factory { getMasterSeedUseCaseFactory(this, it) }
        factory { GetRemoteLannerexBalanceUseCaseFactory(this, it) }
        factory { SelleTixBackendInfoUseCaseFactory.instance(this, it) as GetSelleTixBackendInfoUseCase }
        factory { GetSelleTixExchangeRatesUseCaseDefinition(this, it) }
        factory { SynchronizeBtcAccountFactory(this, it) }
        factory { GenerateBotsUseCaseFactory(this, it) }
        factory { UploadProfileToServerUseCase(get(), get()) }
        single { WalletHealthChecker(get(), get(), get(), get()) }
        factory { CachedSignatureFactory(this, it) }
        factory { GetBtcExchangeRatesFactory(this, it) }
        factory { MenaBackendInfoUseCaseFactory.instance(this, it) as GetMenaBackendInfoUseCase }
        factory { GetMenaTransactionsDefinition.instance(this, it) }
        factory { startCoreServicesProvider(this, it) }
        factory { SynchronizeMenaAccountFactory(this, it) }
        single { RemoteConfigInteractorDefinition(this, it) }
        factory { GenerateMnemonicUseCaseFactory(this, it) }
        factory { getProxxingsProvider(this, it) }
        factory { GetSelleTixAccountInfoUseCaseFactory.instance(this, it) }
        factory { SyncWalletDefinition.instance(this, it) }
        single { AllowedCountriesDistributionInteractorFactory.instance(this, it) }
        factory { UtcTimestampUseCaseFactory.instance(this, it) as GetUTCTimestampUseCase }
        factory { MenaAccountInfoUseCaseFactory.instance(this, it) as GetMenaAccountInfoUseCase }
        factory { GetMissingProxxingsByNicknamesFactory(this, it) }
    }

    fun start(): Koin {
        keystore.AndroidKeyStoreStandIn.install()
        stopKoin()
        val app = ApplicationProvider.getApplicationContext<Application>()
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        return startKoin {
            androidContext(app)
            modules(appModule, apiModule, btModule, storageModule, repoModule, useCaseModule, viewModelModule, walletModule,
                walletCoreModule, onboardingModule, homeModule, messagingModule, xmppModule, zalneNiaModule, pending)
        }.koin
    }

    /** A new core database and a wallet made by CreateWalletUseCase from [words] (new ones when null); returns the words. */
    suspend fun createWallet(koin: Koin, words: String? = null, label: String = "alice"): String {
        koin.get<DestroyDbUseCase>().execute(Unit)
        koin.get<InitDbUseCase>().execute(Unit)
        val mnemonic = words ?: (koin.get<GenerateMnemonicUseCase>().execute(Unit) as Output.Success).result
        check(koin.get<CreateWalletUseCase>().execute(CreateWalletUseCase.Input(mnemonic, label)) is Output.Success)
        return mnemonic
    }
}
