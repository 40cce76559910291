package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.data.bluetooth.repo.BTDeviceDataRepository
import me.solvotix.android.data.bluetooth.repo.BTDeviceInMemoryRepository
import me.solvotix.android.data.bluetooth.store.BTDeviceInMemoryStorage
import me.solvotix.android.data.mock.ErrorMock
import me.solvotix.android.data.mock.repo.KeyRepoMock
import me.solvotix.android.data.mock.repo.MockCountriesRepo
import me.solvotix.android.data.mock.repo.MockExhangeRateRepo
import me.solvotix.android.data.mock.repo.MockWalletBackend
import me.solvotix.android.data.mock.repo.UserRepoMock
import me.solvotix.android.data.repo.AvatarFileRepo
import me.solvotix.android.data.repo.AvatarRepo
import me.solvotix.android.data.repo.ConversationDbRepo
import me.solvotix.android.data.repo.DeviceDiscoveryDBRepo
import me.solvotix.android.data.repo.DevicePrefsRepo
import me.solvotix.android.data.repo.MessageDbRepo
import me.solvotix.android.data.repo.ProfileDbRepo
import me.solvotix.android.data.repo.ProfilePrefsRepository
import me.solvotix.android.data.repo.RemoteNotificationManagementRepo
import me.solvotix.android.data.repo.RemoteTokenRepo
import me.solvotix.android.domain.repo.BTDeviceRepository
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.CountriesRepo
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.repo.ExhangeRateRepo
import me.solvotix.android.domain.repo.KeyRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.NotificationManagementRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.repo.TokenRepo
import me.solvotix.android.domain.repo.UserRepo
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Mixes mocks with Db, Prefs and Remote repositories; each factory hands out a new instance on
 * every injection.
 */
val mockRepoModule = module {
    // Single, so every consumer shares one ErrorMock instance.
    single { ErrorMock() }
    factory { UserRepoMock() } bind UserRepo::class
    factory { KeyRepoMock() } bind KeyRepo::class
    factory { RemoteTokenRepo() } bind TokenRepo::class
    factory { RemoteNotificationManagementRepo() } bind NotificationManagementRepo::class
    factory { ProfileDbRepo() } bind ProfileDataRepo::class
    factory { ConversationDbRepo() } bind ConversationRepo::class
    factory { MessageDbRepo() } bind MessageRepo::class
    // One definition bound to two interfaces; each lookup still creates a separate object, so the
    // two interfaces never share an instance.
    factory { DeviceDiscoveryDBRepo() }.bind(DeviceDiscoveryDataRepo::class).bind(DeviceDiscoveryRepo::class)
    factory { DevicePrefsRepo() } bind DeviceRepo::class
    factory { ProfilePrefsRepository() } bind ProfileRepository::class
    // Single, so all resolutions get the same storage, while the BTDeviceInMemoryRepository below
    // is created anew each time.
    single { BTDeviceInMemoryStorage() }
    factory { BTDeviceInMemoryRepository() }.bind(BTDeviceDataRepository::class).bind(BTDeviceRepository::class)
    factory { AvatarFileRepo() } bind AvatarRepo::class

    // The type argument registers this under WalletRepo only; get<MockWalletBackend>() finds no
    // definition.
    single<WalletRepo> { MockWalletBackend() }
    single<ExhangeRateRepo> { MockExhangeRateRepo() }
    factory<CountriesRepo> { MockCountriesRepo() }
}
