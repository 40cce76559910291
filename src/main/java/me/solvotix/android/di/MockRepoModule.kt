/*
 * Registers repository implementations, several of them mock classes, under the domain repository
 * types that the rest of the app resolves. Most entries are factories joined to those types with
 * bind, so a lookup by the interface gets a new implementation each time. The in-memory Bluetooth
 * storage, the error setting, and the wallet and exchange-rate repos are singles, shared across
 * lookups.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.data.bluetooth.repo.BTDeviceDataRepository
import me.solvotix.android.data.bluetooth.repo.BTDeviceInMemoryRepository
import me.solvotix.android.data.bluetooth.store.BTDeviceInMemoryStorage
import me.solvotix.android.data.mock.ErrorMock
import me.solvotix.android.data.mock.repo.KeyRepoMock
import me.solvotix.android.data.repo.MockCountriesRepo
import me.solvotix.android.data.repo.MockExhangeRateRepo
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

val mockRepoModule = module {
    // Registered under ErrorMock, so anything that resolves that type receives NO_ERROR.
    single { ErrorMock.NO_ERROR }
    factory { UserRepoMockDefinition(this, it) } bind UserRepo::class
    factory { KeyRepoMockDefinition(this, it) } bind KeyRepo::class
    factory { RemoteTokenRepoDefinition(this, it) } bind TokenRepo::class
    factory { RemoteNotificationManagementRepoDefinition(this, it) } bind NotificationManagementRepo::class
    factory { ProfileDbRepoDefinition.instance(this, it) } bind ProfileDataRepo::class
    factory { ConversationDbRepoFactory.instance(this, it) } bind ConversationRepo::class
    factory { MessageDbRepoDefinition(this, it) } bind MessageRepo::class
    // Bound to two interfaces; since it is a factory, resolving each interface separately yields
    // two distinct instances, not one shared object.
    factory { DeviceDiscoveryDBRepoDefinition.instance(this, it) }.bind(DeviceDiscoveryDataRepo::class).bind(DeviceDiscoveryRepo::class)
    factory { DevicePrefsRepoFactory(this, it) } bind DeviceRepo::class
    factory { ProfilePrefsRepositoryDefinition(this, it) } bind ProfileRepository::class
    // Because this is a single, every consumer of this storage sees the same in-memory contents
    // for the container's lifetime, while the repository entry below is rebuilt on each lookup.
    single { BTDeviceInMemoryStorageDefinition(this, it) }
    factory { BTDeviceInMemoryRepositoryDefinition.instance(this, it) }.bind(BTDeviceDataRepository::class).bind(BTDeviceRepository::class)
    factory { AvatarFileRepoDefinition.instance(this, it) } bind AvatarRepo::class

    // The explicit type argument registers this under WalletRepo rather than MockWalletBackend, so
    // it is found by the interface.
    single<WalletRepo> { MockWalletBackend() }
    single<ExhangeRateRepo> { mockExhangeRateRepoDefinition(this, it) }
    // Unlike the two singles above, this is a factory, so each lookup gets a new CountriesRepo.
    factory<CountriesRepo> { mockCountriesRepoFactory(this, it) }
}
