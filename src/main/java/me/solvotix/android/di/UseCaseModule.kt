/*
 * Registers the app's use cases, interactors and two broadcast managers with Koin so that other
 * components can request them by type. Each entry does one of two things: it calls a constructor
 * whose arguments are filled by get(), which looks up the definition for each parameter's type, or
 * it passes the current scope and the caller's parameters to a helper that builds the object. A
 * single entry is built on its first request and then shared, while a factory entry builds a new
 * object on every request. Lookups run only when an entry is first requested, so a missing
 * definition fails at that point rather than when the module loads.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.GetWhoAroundAvatarUseCase
import me.solvotix.android.domain.usecase.DownloadAndSaveProfileFromServerUseCase
import me.solvotix.android.domain.usecase.GenerateLocalBotUserUseCase
import me.solvotix.android.domain.usecase.wallet.CheckMenaAccountIndexUseCase
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import me.solvotix.android.data.broadcast.BTServiceBroadcastManager
import me.solvotix.android.data.broadcast.LocationPermissionBroadcastManager
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.GetUserProfileByNameUseCase
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.ForwardMessagesViaXmppUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetConversationByIdUseCase
import me.solvotix.android.domain.usecase.wallet.CreateBtcAddressUseCase
import me.solvotix.android.domain.usecase.wallet.CreateMenaAddressUseCase
import me.solvotix.android.domain.usecase.wallet.CreateSelletixAddressUseCase
import me.solvotix.android.domain.usecase.wallet.CreateWalletAccountUseCase
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.DestroyDbUseCase
import me.solvotix.android.domain.usecase.wallet.GenerateMasterSeedUseCase
import me.solvotix.android.domain.usecase.wallet.GetAccountsUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcAccountInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetMadeProxxingsCountUseCase
import me.solvotix.android.domain.usecase.wallet.GetMadeProxxingsIdsUseCase
import me.solvotix.android.domain.usecase.wallet.GetMasterSeedsInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetSignaturePublicKeyUseCase
import me.solvotix.android.domain.usecase.wallet.SaveMasterSeedUseCase
import me.solvotix.android.domain.usecase.wallet.SetMasterSeedUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeSelletixAccountUseCase
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder
import org.koin.dsl.module
import me.solvotix.android.domain.usecase.DownloadFileViaNetworkUseCase
import me.solvotix.android.domain.usecase.GetHandshakesByNicknamesUseCase
import me.solvotix.android.domain.usecase.InstagramGetUserPictureUseCase
import me.solvotix.android.domain.usecase.wallet.GetCountriesUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixTransactionsUseCase
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixBackendInfoUseCase
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import me.solvotix.android.domain.usecase.wallet.WalletHealthChecker
import me.solvotix.android.domain.usecase.wallet.GetMenaBackendInfoUseCase
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaAccountInfoUseCase
import me.solvotix.android.domain.usecase.PostFcmTokenUseCase
import me.solvotix.android.domain.usecase.wallet.GetCurrentFiatCurrencyUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixSpendableAmountUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaSpendableAmountUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixMinerFeeUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaMinerFeeUseCase

/**
 * The definitions take effect only once this module is loaded into a Koin application. Entries
 * marked override = true may replace a definition of the same type that an earlier loaded module
 * registered.
 */
val useCaseModule = module {

    // The current scope (this) and the parameters given at the injection site (it) go to the
    // helper. Koin registers the entry under whatever type that helper returns.
    factory { ForwardMessagesViaBtUseCaseFactory(this, it) }
    // Each get() is typed by the matching constructor parameter, and every request gets three
    // freshly resolved dependencies.
    factory { ForwardMessagesViaXmppUseCase(get(), get(), get()) }
    factory { GetConversationByIdUseCase(get()) }

    // Wallet
    single(override = true) {
        // Dependencies are resolved in this order before construction
        val createSelletixAddressUseCase: CreateSelletixAddressUseCase = get()
        val createBtcAddressUseCase: CreateBtcAddressUseCase = get()
        val walletSettingsRepo: WalletSettingsRepo = get()
        val generateMasterSeedUseCase: GenerateMasterSeedUseCase = get()
        val setMasterSeedUseCase: SetMasterSeedUseCase = get()
        val createWalletAccountUseCase: CreateWalletAccountUseCase = get()
        val getMasterSeedsInfoUseCase: GetMasterSeedsInfoUseCase = get()
        val getAccountsUseCase: GetAccountsUseCase = get()
        val saveMasterSeedUseCase: SaveMasterSeedUseCase = get()
        val appDebugInfoProvider: AppDebugInfoProvider = get()
        val createMenaAddressUseCase: CreateMenaAddressUseCase = get()
        // Arguments are passed by position, so this list must follow the constructor's parameter
        // order, not the resolution order above. Because the entry is a single,
        // SetMasterSeedUseCase is resolved once here and kept for the life of this instance, even
        // though it is registered below as a factory.
        CreateWalletUseCase(
            generateMasterSeedUseCase,
            walletSettingsRepo,
            setMasterSeedUseCase,
            createWalletAccountUseCase,
            createSelletixAddressUseCase,
            createMenaAddressUseCase,
            createBtcAddressUseCase,
            getMasterSeedsInfoUseCase,
            getAccountsUseCase,
            saveMasterSeedUseCase,
            appDebugInfoProvider
        )
    }

    // Both dependencies are resolved on the first request, and later requests get the same
    // instance.
    single(override = true) { DestroyDbUseCase(get(), get()) }

    // These helpers get the scope and parameters just as the factory helpers do. As singles,
    // though, the parameters from the first request fix the instance, and parameters passed on
    // later requests are ignored.
    single(override = true) { CreateMenaAddressFactory(this, it) }
    single(override = true) { CreateBtcAddressUseCaseDefinition(this, it) }
    single(override = true) { CreateSelletixAddressFactory(this, it) }
    single(override = true) { GetMasterSeedsInfoUseCaseDefinition(this, it) }
    single(override = true) { SynchronizeSelletixAccountUseCase(get(), get(), get()) }
    // This holder is created without dependencies, and one instance serves every injection point,
    // so any state it keeps is seen by all of them.
    single(override = true) { WalletStatusHolder() }
    single(override = true) { GetBtcAccountInfoUseCase(get(), get(), get()) }
    single(override = true) { GetSignaturePublicKeyUseCase(get()) }
    // With no cast, the entry is keyed by the declared return type of instance(), and callers must
    // request exactly that type.
    single(override = true) { GetAccountsDefinition.instance(this, it) }
    // The cast keys this entry as CreateWalletAccountUseCase, so get() for that type finds it. If
    // the helper returns an incompatible object, the cast throws ClassCastException the first time
    // the entry is resolved.
    single(override = true) { CreateWalletAccountUseCaseFactory.instance(this, it) as CreateWalletAccountUseCase }
    single(override = true) {
        SaveMasterSeedUseCase(
            get()
        )
    }

    // As a factory, each caller gets its own instance, and the override flag still lets it replace
    // an earlier definition of this type.
    factory(override = true) { GetUserProfileByNameUseCase(get()) }

    //Broadcast managers
    single(override = true) { BTServiceBroadcastManager(LocalBroadcastManager.getInstance(get())) }
    // Here get() resolves a Context, and LocalBroadcastManager.getInstance returns one manager for
    // the application. Both broadcast managers therefore send and receive on the same local
    // broadcast bus.
    single(override = true) {
        LocationPermissionBroadcastManager(LocalBroadcastManager.getInstance(get()))
    }

    // A new interactor is built per request from three dependencies, so separate callers share no
    // interactor state.
    factory(override = true) { WhosAroundInteractor(get(), get(), get()) }

    //Invites
    single(override = true) { GetMadeProxxingsIdsUseCase(get()) }
    // Like the ids use case above, this single takes one dependency and keeps its instance after
    // the first request.
    single(override = true) { GetMadeProxxingsCountUseCase(get()) }

    // Lower-case helper functions are called the same way as the capitalized ones, taking the
    // scope and the injection parameters.
    factory { cachedServerPubKeyUseCaseFactory(this, it) }
    factory { createDeviceDiscoveryProvider(this, it) }
    // The cast registers the helper's result as DownloadFileViaNetworkUseCase, the type injection
    // sites ask for.
    factory { DownloadFileViaNetworkUseCaseFactory.instance(this, it) as DownloadFileViaNetworkUseCase }
    factory { GetHandshakesByNicknamesUseCase(get()) }
    factory { GetSessionTokenFactory(this, it) }
    factory { InstagramGetUserPictureUseCase(get()) }
    factory { ProfileInteractorDefinition(this, it) }
    factory { getLannerexPagedInteractorFactory(this, it) }

    // Wallet
    single { AccountInfoInteractorDefinition(this, it) }
    // This single has no override flag, so it is meant to be the only definition of its type.
    single { CurrentFiatCurrencyFactory(this, it) }
    // With no cast, the key type is whatever instance() declares, unlike the neighbouring entries
    // that cast.
    factory { GetBtcBackendInfoUseCaseFactory.instance(this, it) }
    factory { CountriesUseCaseFactory.instance(this, it) as GetCountriesUseCase }
    factory { GetMnemonicFactory(this, it) }
    factory { GetSelleTixTransactionsUseCase(get(), get()) }
    factory { InitDbUseCaseFactory(this, it) }
    // The cast pins the key to SignMessageUseCase, so callers request that type rather than the
    // helper's declared return type.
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
    // The health checker is one shared instance. Its four dependencies are resolved once, and any
    // that are factories stay fixed for as long as the checker lives.
    single { WalletHealthChecker(get(), get(), get(), get()) }
    factory { CachedSignatureFactory(this, it) }
    factory { GetBtcExchangeRatesFactory(this, it) }
    factory { MenaBackendInfoUseCaseFactory.instance(this, it) as GetMenaBackendInfoUseCase }
    factory { GetMenaTransactionsDefinition.instance(this, it) }
    factory { startCoreServicesProvider(this, it) }
    factory { SynchronizeMenaAccountFactory(this, it) }
    // Being a single, the object built by this helper on the first request, with that request's
    // parameters, serves every later request.
    single { RemoteConfigInteractorDefinition(this, it) }
    factory { GenerateMnemonicUseCaseFactory(this, it) }
    factory { getProxxingsProvider(this, it) }
    factory { GetSelleTixAccountInfoUseCaseFactory.instance(this, it) }
    factory { SyncWalletDefinition.instance(this, it) }
    // The instance() result is shared after the first request, like the other singles in this
    // block.
    single { AllowedCountriesDistributionInteractorFactory.instance(this, it) }
    factory { UtcTimestampUseCaseFactory.instance(this, it) as GetUTCTimestampUseCase }
    factory { MenaAccountInfoUseCaseFactory.instance(this, it) as GetMenaAccountInfoUseCase }
    factory { GetMissingProxxingsByNicknamesFactory(this, it) }
    // Every request builds a new SetMasterSeedUseCase, but the copy held by the
    // CreateWalletUseCase single above is never replaced.
    factory { SetMasterSeedUseCase(get()) }
    // Five dependencies are resolved in the order of the constructor's parameters, and a new
    // instance is built per request.
    factory { DownloadAndSaveProfileFromServerUseCase(get(), get(), get(), get(), get()) }
    factory { GetWhoAroundAvatarUseCase(get()) }
    factory { GenerateLocalBotUserUseCase(get()) }
    // Four dependencies are resolved per request. If any of their types is missing from the loaded
    // modules, the request fails with an error.
    factory { CheckMenaAccountIndexUseCase(get(), get(), get(), get()) }
    factory { GenerateMasterSeedUseCaseDefinition(this, it) }
    factory { GetMenaExchangeRatesUseCaseDefinition(this, it) }
    factory { pushDistributionDataProvider(this, it) }
    factory { getDeviceIdUseCaseFactory(this, it) }
    factory { GetBtcAddressUseCaseFactory(this, it) }
    factory { getSelletixAddressUseCaseFactory(this, it) }
    factory { insertInitialDistributionProvider(this, it) }
    factory { CheckSelletixAccountIndexFactory(this, it) }
    factory { CheckBtcAccountIndexFactory(this, it) }
    factory { GetUnsentDistributionDataDefinition.instance(this, it) }
    factory { MarkDistributionDataAsSentDefinition.instance(this, it) }
    factory { downloadVCardProfileProvider(this, it) }
    factory { SetWhoAroundAvatarDefinition.instance(this, it) }
    factory { GetActiveMasterSeedDefinition.instance(this, it) }
    factory { RegisterInDistributionUseCaseFactory(this, it) }
    factory { GetMenaAddressUseCaseFactory(this, it) }
    factory { GetLocaleFactory(this, it) }
    factory { cleanupLogsUseCaseFactory(this, it) }
    factory { PostFcmTokenUseCaseFactory.instance(this, it) as PostFcmTokenUseCase }
    factory { UpdateDeviceInfoFactory(this, it) }
    factory { uploadAvatarToServerProvider(this, it) }
    factory { CurrentFiatCurrencyUseCaseFactory.instance(this, it) as GetCurrentFiatCurrencyUseCase }
    factory { CreateBroadcastFactory(this, it) }
    factory { GetBtcSpendableAmountFactory(this, it) }
    // The spendable-amount and miner-fee use cases for SelleTix and Mena are each built fresh from
    // two resolved dependencies.
    factory { GetSelleTixSpendableAmountUseCase(get(), get()) }
    factory { GetMenaSpendableAmountUseCase(get(), get()) }
    factory { getBtcMinerFeeProvider(this, it) }
    factory { GetSelleTixMinerFeeUseCase(get(), get()) }
    factory { GetMenaMinerFeeUseCase(get(), get()) }
    factory { getEstimatedFeeProvider(this, it) }
    factory { sendPreparedUseCaseFactory(this, it) }
    factory { ClassifyAddressUseCaseFactory.instance(this, it) }
    factory { CreateBtcChangeAddressUseCaseDefinition(this, it) }
    factory { CreateSelletixChangeAddressUseCaseDefinition(this, it) }
    // The final entry follows the same pattern. Because it is a factory, every injection site
    // calls the helper again with its own parameters.
    factory { createMenaChangeAddressProvider(this, it) }
}
