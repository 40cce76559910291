/*
 * Builds a BitcoinTabViewModel from seven Koin scope lookups and ignores its definition
 * parameters. Compared with the BelnoVan and JaltaTra factories, it takes no distribution storage,
 * no prefs, remote-config or allowed-countries interactor, and no remote-balance use case. It also
 * uses the Btc sync and rate use cases in place of the SelleTix ones.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.util.wallet.BtcAddressParser
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.CurrentFiatCurrencyInteractor
import me.solvotix.android.domain.usecase.wallet.GetBtcExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeBtcAccountUseCase
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BitcoinTabViewModelFactory : (Scope, DefinitionParameters) -> BitcoinTabViewModel {

    override fun invoke(scope: Scope, defs: DefinitionParameters): BitcoinTabViewModel {

        val currentFiatCurrencyInteractor = scope.get<CurrentFiatCurrencyInteractor>()
        val accountInfoInteractor = scope.get<AccountInfoInteractor>()
        val walletUpdateObserver = scope.get<WalletUpdateObserver>()
        // The local keeps a Selletix-style name but holds SynchronizeBtcAccountUseCase, which goes
        // to syncBtcWalletUseCase.
        val syncSelletixAccountUseCase = scope.get<SynchronizeBtcAccountUseCase>()
        val btcAddressParser = scope.get<BtcAddressParser>()
        // This local likewise holds GetBtcExchangeRatesUseCase and feeds the
        // getBtcExchangeRatesUseCase parameter.
        val getSelleTixExchangeRatesUseCase = scope.get<GetBtcExchangeRatesUseCase>()
        val analytic = scope.get<Analytic>()


        // The arguments are named, so which value fills which parameter depends only on the names,
        // not on the lookup order.
        return BitcoinTabViewModel(
            accountInfoInteractor = accountInfoInteractor,
            currentFiatCurrencyInteractor = currentFiatCurrencyInteractor,
            walletUpdateObserver = walletUpdateObserver,
            syncBtcWalletUseCase = syncSelletixAccountUseCase,
            btcAddressParser = btcAddressParser,
            getBtcExchangeRatesUseCase = getSelleTixExchangeRatesUseCase,
            analytic = analytic
        )
    }
}
