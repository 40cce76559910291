/*
 * Koin definition for LatinBitcoinTabViewModel. It resolves twelve dependencies from the scope:
 * account info, fiat currency, wallet update observer, account sync, BTC address parser, exchange
 * rates, remote lannerex balance, distribution storage, encrypted prefs, remote config, analytics
 * and allowed countries. It passes them in and ignores the parameters.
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
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LatinBitcoinTabViewModelDefinition : (Scope, DefinitionParameters) -> LatinBitcoinTabViewModel {

    /**
     * Arguments go by position, not by name, so this list must follow the constructor's parameter
     * order. It matches FrancoGermanBitcoinTabViewModelDefinition's list, and each get throws if
     * its type has no declaration in the scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LatinBitcoinTabViewModel =
        LatinBitcoinTabViewModel(
            scope.get<AccountInfoInteractor>(),
            scope.get<CurrentFiatCurrencyInteractor>(),
            scope.get<WalletUpdateObserver>(),
            scope.get<SynchronizeSelletixAccountUseCase>(),
            scope.get<BtcAddressParser>(),
            scope.get<GetSelleTixExchangeRatesUseCase>(),
            scope.get<GetRemoteLannerexBalanceUseCase>(),
            scope.get<DistributionMemoryStorage>(),
            scope.get<EncryptedPrefsInteractor>(),
            scope.get<RemoteConfigInteractor>(),
            scope.get<Analytic>(),
            scope.get<AllowedCountriesDistributionInteractor>()
        )
}
