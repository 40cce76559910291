/*
 * Builds a JaltaTraTabViewModel from twelve Koin scope lookups. These are the same types that
 * BelnoVanTabViewModelFactory resolves, handed over under the same parameter names; only the class
 * it builds differs. Definition parameters are ignored, so nothing can be given per call, and
 * every input must be bound in the scope.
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
import me.solvotix.android.domain.usecase.wallet.GetRemoteLannerexBalanceUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeSelletixAccountUseCase
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A stateless singleton object. Its function type lines up with a Koin definition that takes the
 * scope as receiver and the parameters as argument.
 */
object JaltaTraTabViewModelFactory : (Scope, DefinitionParameters) -> JaltaTraTabViewModel {

    override fun invoke(scope: Scope, defs: DefinitionParameters): JaltaTraTabViewModel {

        // Each scope.get resolves eagerly and in this order. A missing binding throws at that
        // line, so the later lookups and the constructor call never run.
        val currentFiatCurrencyInteractor = scope.get<CurrentFiatCurrencyInteractor>()
        val walletUpdateObserver = scope.get<WalletUpdateObserver>()
        val accountInfoInteractor = scope.get<AccountInfoInteractor>()
        // Handed to the constructor as syncSelleTixWalletUseCase.
        val syncSelletixAccountUseCase = scope.get<SynchronizeSelletixAccountUseCase>()
        val btcAddressParser = scope.get<BtcAddressParser>()
        // The SelleTix exchange-rate use case is handed to the constructor's generic
        // btcExchangeRatesUseCase parameter.
        val getSelleTixExchangeRatesUseCase = scope.get<GetSelleTixExchangeRatesUseCase>()
        // This use case has no counterpart in BitcoinTabViewModelFactory. Nor do the distribution
        // memory storage or the encrypted-prefs, remote-config and allowed-countries interactors
        // below.
        val getRemoteLannerexBalanceUseCase = scope.get<GetRemoteLannerexBalanceUseCase>()
        val distributionMemoryStorage = scope.get<DistributionMemoryStorage>()
        val encryptedPrefsInteractor = scope.get<EncryptedPrefsInteractor>()
        val analytic = scope.get<Analytic>()
        val remoteConfigInteractor = scope.get<RemoteConfigInteractor>()
        // Passed on under the shorter parameter name allowedCDInteractor.
        val allowedCountriesDistributionInteractor = scope.get<AllowedCountriesDistributionInteractor>()

        return JaltaTraTabViewModel(
            accountInfoInteractor = accountInfoInteractor,
            currentFiatCurrencyInteractor = currentFiatCurrencyInteractor,
            walletUpdateObserver = walletUpdateObserver,
            syncSelleTixWalletUseCase = syncSelletixAccountUseCase,
            btcAddressParser = btcAddressParser,
            getSelleTixExchangeRatesUseCase = getSelleTixExchangeRatesUseCase,
            getRemoteLannerexBalanceUseCase = getRemoteLannerexBalanceUseCase,
            distributionMemoryStorage = distributionMemoryStorage,
            encryptedPrefsInteractor = encryptedPrefsInteractor,
            remoteConfigInteractor=remoteConfigInteractor,
            analytic = analytic,
            allowedCDInteractor = allowedCountriesDistributionInteractor
        )
    }
}
