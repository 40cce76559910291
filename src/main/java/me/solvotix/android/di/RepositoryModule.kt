package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.data.bluetooth.repo.BTDeviceDataRepository
import me.solvotix.android.data.bluetooth.repo.BTDeviceInMemoryRepository
import me.solvotix.android.data.bluetooth.store.BTDeviceInMemoryStorage
import me.solvotix.android.data.memory.WhoAroundAvatarInMemoryStorage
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

/**
 * A factory gives a new instance on each injection, and a single gives one instance per Koin
 * context. Every get() is resolved by parameter type, and resolution fails at injection time if no
 * definition matches.
 */
val repoModule = module {
    factory { RemoteUserRepo(get()) } bind UserRepo::class
    factory { RemoteKeyRepo(get()) } bind KeyRepo::class
    factory { RemoteTokenRepo(get(), get(), get()) } bind TokenRepo::class
    factory { RemoteDeviceInfoRepo(get()) } bind DeviceInfoRepo::class
    factory { InstagramRepoImpl(get()) } bind InstagramRepo::class
    factory { RemoteNotificationManagementRepo(get(), get()) } bind NotificationManagementRepo::class
    factory { ProfileDbRepo(get()) } bind ProfileDataRepo::class
    factory { BroadcastMessageDbRepo(get()) } bind BroadcastMessageRepo::class
    factory { ConversationDbRepo(get(), get(), get()) } bind ConversationRepo::class
    factory { DraftDbRepo(get()) } bind DraftRepo::class
    factory { MessageDbRepo(get(), get()) } bind MessageRepo::class
    // Each bind adds another type this same definition answers to. Because it is a factory, every
    // get() of either interface builds a new DeviceDiscoveryDBRepo, so the two interfaces never
    // share one instance.
    factory { DeviceDiscoveryDBRepo(get()) }
        .bind(DeviceDiscoveryDataRepo::class).bind(DeviceDiscoveryRepo::class)
    factory { LogsDbRepo(get()) } bind LogsRepo::class

    factory {
        DevicePrefsRepo(get(), get())
    } bind DeviceRepo::class
    factory {
        SharedPrefsAppSettingsRepo(get())
    } bind AppSettingsRepo::class
    factory { ProfilePrefsRepository(get(), get()) } bind ProfileRepository::class
    factory {
        WalletPrefsRepo(get())
    } bind WalletCurrencyRepo::class
    factory {
        WalletSettingsEncryptedPrefsRepo(get(), get())
    } bind WalletSettingsRepo::class

    // These in-memory stores are singles, so their contents live for the whole Koin context and
    // are seen by every consumer.
    single { BTDeviceInMemoryStorage() }
    single { WhoAroundAvatarInMemoryStorage() }

    // Not bound to any interface, so it can only be injected by its concrete type.
    single { WhoAroundAvatarRepo(get()) }

    // Bound to two interfaces like the discovery repo above. Being a factory, it is rebuilt on
    // every injection, so only state in what it receives from get() outlives one consumer.
    factory { BTDeviceInMemoryRepository(get()) }
        .bind(BTDeviceDataRepository::class).bind(BTDeviceRepository::class)

    // Local and remote avatar repositories are bound to two different AvatarRepo types
    factory { AvatarFileRepo(get()) } bind AvatarRepo::class
    // The import makes plain AvatarRepo mean the data.repo type, so this binding must keep the
    // full name to reach the domain type.
    factory { RemoteAvatarRepo(get()) } bind me.solvotix.android.domain.repo.AvatarRepo::class

    single {
        WalletRepo(get())
    }

    single {
        ExhangeRateRepo(get())
    }

    factory {
        CountriesRepo(get())
    }

    single { CoinDistributionRepo(get()) }
    single { CoinDistributionDataRepo(get()) }
    single { AppDebugInfoProvider(get()) }
    single { BotRepo(get()) }
}
