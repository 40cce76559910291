/*
 * Registers the app's Bluetooth object graph with Koin: the system BluetoothManager, scanning,
 * advertising and discovery helpers, device caches, state checkers, presenters, use cases, server
 * and client, and protocol connection and request handling. Most entries hand the Koin scope and
 * the injection parameters (`it`) to a builder, so the construction details sit outside this
 * module. `single` entries are created once and then shared, while `factory` entries build a fresh
 * object on every lookup.
 */
@file:JvmName("BluetoothModuleKt")

package me.solvotix.android.di

import android.bluetooth.BluetoothManager
import android.content.Context
import me.solvotix.android.base.util.bluetooth.BTServicePresenter
import me.solvotix.android.base.util.bluetooth.ProfileChangeListenerPresenter
import me.solvotix.android.data.bluetooth.BTAdvertiser
import me.solvotix.android.data.bluetooth.BTConnector
import me.solvotix.android.data.bluetooth.BTDevicesDiscoverer
import me.solvotix.android.data.bluetooth.BTScanner
import me.solvotix.android.data.bluetooth.BTServicesDiscoverer
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bluetooth.DeviceDiscoveryConnectionObserver
import me.solvotix.android.data.bluetooth.client.BTClient
import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import me.solvotix.android.data.bluetooth.protocol.connection.BTProtocolConnection
import me.solvotix.android.data.bluetooth.protocol.connection.ConnectionTimeoutHandler
import me.solvotix.android.data.bluetooth.protocol.connection.ProfileLoader
import me.solvotix.android.data.bluetooth.protocol.requests.RequestParser
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.RequestFragmentator
import me.solvotix.android.data.bluetooth.server.AndroidBTServer
import me.solvotix.android.data.bluetooth.server.BTServer
import me.solvotix.android.data.bluetooth.store.BlacklistDevicesCache
import me.solvotix.android.data.bluetooth.store.DiscoveredDevicesCache
import me.solvotix.android.domain.usecase.DeviceDiscoveryAddressUseCase
import me.solvotix.android.domain.usecase.LoadProfileViaBTUseCase
import me.solvotix.android.domain.usecase.NotifyProfileChangedUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This qualifier tells the shared state checker apart from the unqualified factory one, so callers
 * must pass it to get the single.
 */
val BT_GLOBAL_STATE_CHECKER: StringQualifier = named("BT_GLOBAL_STATE_CHECKER")

val btModule: Module = module {
    // Looked up again on each resolution, and the non-null cast makes resolution throw if the
    // system returns no Bluetooth service.
    factory { androidContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }

    factory { BTAdvertiserDefinition.instance(this, it) }
    // The scanner and the services discoverer are singles, so every consumer shares one instance
    // and its state.
    single { btScannerDefinition(this, it) }
    single { btServicesDiscovererDefinition(this, it) }
    factory { DiscoveredDevicesCacheDefinition(this, it) }
    factory { BlacklistDevicesCacheDefinition(this, it) }
    factory { BTDevicesDiscovererDefinition(this, it) }
    // Together with the factory below, a lookup qualified by BT_GLOBAL_STATE_CHECKER always
    // returns this one object, while an unqualified lookup gets a new checker each time.
    single(BT_GLOBAL_STATE_CHECKER) { BTStateCheckerSingleDefinition(this, it) }
    factory { BTStateCheckerFactoryDefinition(this, it) }
    single { BTServicePresenterFactory.instance(this, it) }

    // Each get() is resolved by the constructor parameter's type from the loaded modules.
    factory { ProfileChangeListenerPresenter(get(), get(), get(), get()) }
    factory { DeviceDiscoveryAddressUseCase(get(), get()) }
    factory { LoadProfileUseCaseFactory(this, it) }
    factory { NotifyProfileChangedUseCaseFactory(this, it) }
    single { DeviceDiscoveryConnectionObserverFactory(this, it) }

    // BTServer wraps the AndroidBTServer single. Koin resolves this lazily, so declaring it
    // before AndroidBTServer is fine.
    single<BTServer> { bTServerFactory(this, it) }
    single { AndroidBTServerDefinition(this, it) }
    single { BTConnectorDefinition(this, it) }
    // The cast registers this factory under the BTClient type, so lookups for BTClient match it.
    factory { BTClientFactory.instance(this, it) as BTClient }
    factory { BTProtocolConnectionFactory(this, it) }
    // A single protocol API object lives for the app's lifetime, unlike the per-lookup protocol
    // connections above.
    single { BTProtocolApiFactory(this, it) }

    // Request fragmenting and parsing are factories, so two users never share an instance.
    factory { RequestFragmentatorDefinition(this, it) }
    factory { RequestParserDefinition(this, it) }

    // Built on each lookup through `instance` builders, like the advertiser and client entries
    // above.
    factory { ConnectionTimeoutHandlerDefinition.instance(this, it) }
    factory { ProfileLoaderDefinition.instance(this, it) }
}
