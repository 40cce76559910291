/*
 * Produces the DraviTec tab view model for Koin by resolving twelve dependencies by type from the
 * given scope and handing them to the constructor in a fixed positional order. Resolution happens
 * once per invoke call, so each view model gets whatever instances the scope supplies at that
 * moment. The definition parameters are unused.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.util.wallet.BtcAddressParser
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.RemoteConfigInteractor
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CurrentFiatCurrencyInteractor
import me.solvotix.android.domain.usecase.wallet.GetMenaExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetRemoteLannerexBalanceUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeMenaAccountUseCase
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Same shape as the other Bitcoin tab factories. The synchronize and exchange-rate slots take the
 * Mena use cases instead of the Selletix ones.
 */
class DraviTecTabViewModelFactory : Function2<Scope, DefinitionParameters, DraviTecTabViewModel> {

    /**
     * If any of the twelve types lacks a Koin definition in this scope, scope.get throws before
     * the constructor runs.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DraviTecTabViewModel {
        val currentFiatCurrencyInteractor = scope.get<CurrentFiatCurrencyInteractor>()
        val walletUpdateObserver = scope.get<WalletUpdateObserver>()
        val accountInfoInteractor = scope.get<AccountInfoInteractor>()
        val btcAddressParser = scope.get<BtcAddressParser>()
        val getRemoteLannerexBalanceUseCase = scope.get<GetRemoteLannerexBalanceUseCase>()
        val distributionMemoryStorage = scope.get<DistributionMemoryStorage>()
        val encryptedPrefsInteractor = scope.get<EncryptedPrefsInteractor>()
        val analytic = scope.get<Analytic>()
        val remoteConfigInteractor = scope.get<RemoteConfigInteractor>()
        val allowedCountriesDistributionInteractor = scope.get<AllowedCountriesDistributionInteractor>()
        // The Mena use cases are resolved last, after the shared dependencies; the order of
        // resolution does not have to match the constructor slots.
        val synchronizeMenaAccountUseCase = scope.get<SynchronizeMenaAccountUseCase>()
        val getMenaExchangeRatesUseCase = scope.get<GetMenaExchangeRatesUseCase>()

        // Slot four takes the Mena synchronize use case and slot six the Mena exchange-rate use
        // case. The other slots match the Selletix-based factories, including remote config ahead
        // of analytic.
        return DraviTecTabViewModel(
            accountInfoInteractor,
            currentFiatCurrencyInteractor,
            walletUpdateObserver,
            synchronizeMenaAccountUseCase,
            btcAddressParser,
            getMenaExchangeRatesUseCase,
            getRemoteLannerexBalanceUseCase,
            distributionMemoryStorage,
            encryptedPrefsInteractor,
            remoteConfigInteractor,
            analytic,
            allowedCountriesDistributionInteractor
        )
    }

    companion object {
        /**
         * One stateless instance, reused for every lookup.
         */
        val instance = DraviTecTabViewModelFactory()
    }
}
