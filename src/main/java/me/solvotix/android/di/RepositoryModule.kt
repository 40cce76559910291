/*
 * Registers the app's repositories, storages and providers in one Koin module, so other code asks
 * for a domain interface and receives a data-layer implementation. A factory definition builds a
 * new object on every lookup. A single definition is built once, on its first lookup, and then
 * shared by every consumer. Most lambdas pass the resolving Scope and the caller's parameters to a
 * definition function, which makes its own get() calls. Koin resolves definitions lazily, so their
 * order in the module places no limit on which depends on which.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.data.bluetooth.repo.BTDeviceDataRepository
import me.solvotix.android.data.bluetooth.repo.BTDeviceInMemoryRepository
import me.solvotix.android.data.bluetooth.store.BTDeviceInMemoryStorage
import me.solvotix.android.data.memory.WhoAroundAvatarInMemoryStorage
import me.solvotix.android.data.repo.WhoAroundAvatarInMemoryRepo
import me.solvotix.android.data.repo.AvatarFileRepo
import me.solvotix.android.data.repo.AvatarRepo
import me.solvotix.android.data.repo.BroadcastMessageDbRepo
import me.solvotix.android.data.repo.ConversationDbRepo
import me.solvotix.android.data.repo.DeviceDiscoveryDBRepo
import me.solvotix.android.data.repo.DevicePrefsRepo
import me.solvotix.android.data.repo.DraftDbRepo
import me.solvotix.android.data.repo.InstagramRepoImpl
import me.solvotix.android.data.repo.LogsDbRepo
import me.solvotix.android.data.repo.MessageDbRepo
import me.solvotix.android.data.repo.ProfileDbRepo
import me.solvotix.android.data.repo.ProfilePrefsRepository
import me.solvotix.android.data.repo.RemoteAvatarRepo
import me.solvotix.android.data.repo.RemoteDeviceInfoRepo
import me.solvotix.android.data.repo.RemoteKeyRepo
import me.solvotix.android.data.repo.RemoteNotificationManagementRepo
import me.solvotix.android.data.repo.RemoteTokenRepo
import me.solvotix.android.data.repo.RemoteUserRepo
import me.solvotix.android.data.repo.SharedPrefsAppSettingsRepo
import me.solvotix.android.data.repo.WalletPrefsRepo
import me.solvotix.android.data.repo.WalletSettingsEncryptedPrefsRepo
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.AppSettingsRepo
import me.solvotix.android.domain.repo.BTDeviceRepository
import me.solvotix.android.domain.repo.BotRepo
import me.solvotix.android.domain.repo.BroadcastMessageRepo
import me.solvotix.android.domain.repo.CoinDistributionDataRepo
import me.solvotix.android.domain.repo.CoinDistributionRepo
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.CountriesRepo
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.repo.DeviceInfoRepo
import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.repo.DraftRepo
import me.solvotix.android.domain.repo.ExhangeRateRepo
import me.solvotix.android.domain.repo.InstagramRepo
import me.solvotix.android.domain.repo.KeyRepo
import me.solvotix.android.domain.repo.LogsRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.NotificationManagementRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.repo.TokenRepo
import me.solvotix.android.domain.repo.UserRepo
import me.solvotix.android.domain.repo.WalletCurrencyRepo
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.repo.WhoAroundAvatarRepo
import org.koin.dsl.bind
import org.koin.dsl.module
import me.solvotix.android.domain.repo.WalletBalanceRepo
import me.solvotix.android.data.repo.WalletBalancePrefsRepo

/**
 * Each factory definition here hands a new instance to every injection, so any state such an
 * object holds lasts only as long as the object that received it.
 */
val repoModule = module {
    factory { RemoteUserRepoDefinition(this, it) } bind UserRepo::class
    factory { RemoteKeyRepoDefinition(this, it) } bind KeyRepo::class
    factory { RemoteTokenRepoDefinition(this, it) } bind TokenRepo::class
    factory { RemoteDeviceInfoRepoDefinition(this, it) } bind DeviceInfoRepo::class
    factory { InstagramRepoImplDefinition(this, it) } bind InstagramRepo::class
    factory { RemoteNotificationManagementRepoDefinition(this, it) } bind NotificationManagementRepo::class
    factory { ProfileDbRepoDefinition.instance(this, it) } bind ProfileDataRepo::class
    factory { BroadcastMessageDbRepoDefinition.instance(this, it) } bind BroadcastMessageRepo::class
    factory { ConversationDbRepoFactory.instance(this, it) } bind ConversationRepo::class
    factory { DraftDbRepoDefinition(this, it) } bind DraftRepo::class
    factory { MessageDbRepoDefinition(this, it) } bind MessageRepo::class
    // One definition answers lookups by both interfaces, but because it is a factory, each lookup
    // through either type runs the lambda again and yields a separate object.
    factory { DeviceDiscoveryDBRepoDefinition.instance(this, it) }
        .bind(DeviceDiscoveryDataRepo::class).bind(DeviceDiscoveryRepo::class)
    factory { LogsDbRepoDefinition.instance(this, it) } bind LogsRepo::class

    factory { DevicePrefsRepoFactory(this, it) } bind DeviceRepo::class
    factory { sharedPrefsAppSettingsRepoFactory(this, it) } bind AppSettingsRepo::class
    factory { ProfilePrefsRepositoryDefinition(this, it) } bind ProfileRepository::class
    factory { WalletPrefsRepoDefinition(this, it) } bind WalletCurrencyRepo::class
    factory { WalletSettingsEncryptedPrefsRepoDefinition(this, it) } bind WalletSettingsRepo::class

    // A single is built on its first lookup and then reused by every consumer for the life of the
    // Koin application.
    single { BTDeviceInMemoryStorageDefinition(this, it) }
    // The WhoAroundAvatarRepo single below gets this storage through get(), so it shares this one
    // instance with every other consumer of the storage.
    single { WhoAroundAvatarInMemoryStorage() }

    // Registered as the WhoAroundAvatarRepo interface that the avatar use cases ask for.
    single<WhoAroundAvatarRepo> { WhoAroundAvatarInMemoryRepo(get()) }

    factory { BTDeviceInMemoryRepositoryDefinition.instance(this, it) }
        .bind(BTDeviceDataRepository::class).bind(BTDeviceRepository::class)

    // Local and remote avatar repositories are bound to two different AvatarRepo types
    factory { AvatarFileRepoDefinition.instance(this, it) } bind AvatarRepo::class
    // Koin matches each of the five get() calls to a constructor parameter by type; the third asks
    // for the definition registered under the IO qualifier instead of the unqualified one.
    factory { RemoteAvatarRepo(get(), get(), get(IO), get(), get()) } bind me.solvotix.android.domain.repo.AvatarRepo::class

    // The explicit type argument registers this single under WalletRepo only, so a lookup by the
    // concrete class that the definition function returns would not find it.
    single<WalletRepo> { walletBackendRepoDefinition(this, it) }

    // As a single, one exchange-rate object is shared by all callers, while the CountriesRepo
    // factory below gives each injection its own instance.
    single<ExhangeRateRepo> { MockExchangeRateRepoFactory(this, it) }

    factory<CountriesRepo> { mockCountriesRepoFactory(this, it) }

    single<CoinDistributionRepo> { remoteCoinDistributionRepoFactory(this, it) }
    single<CoinDistributionDataRepo> { CoinDistributionDbRepoDefinition(this, it) }
    // Here and in the next definition, the cast runs on first resolution; if the returned object
    // is not of the target type, resolving the definition throws ClassCastException.
    single<AppDebugInfoProvider> { DebugInfoProviderFactory.instance(this, it) as AppDebugInfoProvider }
    single<BotRepo> { RemoteBotRepoProvider.instance(this, it) as BotRepo }
    // Without a type argument, this definition and the next are registered under the type their
    // definition functions return, and callers must request them by that type.
    single { ProfileBroadcastManagerFactory(this, it) }
    factory { LocationPrerequisitesGetterFactory(this, it) }
    // get() resolves the constructor's parameter by type from any loaded module, and every
    // WalletBalanceRepo consumer then shares the one instance built here.
    single<WalletBalanceRepo> { WalletBalancePrefsRepo(get()) }
}
