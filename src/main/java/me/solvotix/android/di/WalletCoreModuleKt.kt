/*
 * Declares two Koin modules for wallet features. walletModule registers per-request factories for
 * the currency switch menu and fiat currency data. walletCoreModule binds the core's JSON
 * converter, logger, starter, network monitor and service as singletons, and adds two interactors
 * built fresh on each request.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.AndroidWalletService
import com.gallelin.walletcore.WalletJsonConverter
import com.gallelin.walletcore.WalletLogger
import com.gallelin.walletcore.txclient.NetworkMonitor
import me.solvotix.android.base.util.wallet.FiatCurrencyDataFactory
import me.solvotix.android.base.util.wallet.WalletStarter
import me.solvotix.android.domain.usecase.wallet.WalletCoreBackUpUseCase
import me.solvotix.android.domain.usecase.wallet.WalletCoreDictionaryInteractor
import me.solvotix.android.presentation.zalnenia.wallet.popup.SwitchCurrencyMenuManager
import org.koin.dsl.module

val walletModule = module {

    factory<SwitchCurrencyMenuManager> { SwitchCurrencyMenuManagerDefinition.instance(this, it) }

    factory<FiatCurrencyDataFactory> { FiatCurrencyDataFactoryDefinition.instance(this, it) }
}

val walletCoreModule = module {

    // single bindings are created once per Koin container and then reused by every later get.
    single<WalletJsonConverter> { GsonConverterWalletProvider.instance(this, it) }
    single<WalletLogger> { WalletLoggerProvider.instance(this, it) }
    single<WalletStarter> { WalletStarterFactory(this, it) }
    single<NetworkMonitor> { NetworkMonitorFactory(this, it) }
    single<AndroidWalletService> { AndroidWalletServiceDefinition(this, it) }
    // factory bindings build a new object on every get, unlike the singletons above.
    factory<WalletCoreDictionaryInteractor> { WalletCoreDictionaryInteractorDefinition(this, it) }
    factory<WalletCoreBackUpUseCase> { WalletCoreBackUpUseCaseDefinition(this, it) }
}
