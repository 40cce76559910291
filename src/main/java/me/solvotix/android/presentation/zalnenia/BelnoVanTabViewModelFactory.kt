/*
 * Builds a BelnoVanTabViewModel by resolving each of its dependencies from the Koin scope it is
 * given and passing them to the constructor by name. The object is itself a function of scope and
 * definition parameters, which matches the shape of a Koin definition. It keeps nothing between
 * calls, so each call resolves its bindings again. Whether those calls return new or shared
 * instances depends on how each type is declared in the Koin modules.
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
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Being an object, one stateless instance serves every request for this view model.
 */
object BelnoVanTabViewModelFactory : (Scope, DefinitionParameters) -> BelnoVanTabViewModel {

    /**
     * Resolves the same twelve scope bindings as JaltaTraTabViewModelFactory, including the
     * Selletix sync and SelleTix rate use cases. Only the view model type differs, and the definition
     * parameters are unused.
     */
    override fun invoke(scope: Scope, defs: DefinitionParameters): BelnoVanTabViewModel {

        // The lookups run from top to bottom. If any type has no binding in the scope, Koin throws
        // at that line, and the view model is never built.
        val currentFiatCurrencyInteractor = scope.get<CurrentFiatCurrencyInteractor>()
        val walletUpdateObserver = scope.get<WalletUpdateObserver>()
        val accountInfoInteractor = scope.get<AccountInfoInteractor>()
        // This sync use case goes to the constructor as its syncSelleTixWalletUseCase parameter.
        val syncSelletixAccountUseCase = scope.get<SynchronizeSelletixAccountUseCase>()
        val btcAddressParser = scope.get<BtcAddressParser>()
        // The SelleTix exchange-rate use case is passed as the constructor's btcExchangeRatesUseCase
        // here as well.
        val getSelleTixExchangeRatesUseCase = scope.get<GetSelleTixExchangeRatesUseCase>()
        val getRemoteLannerexBalanceUseCase = scope.get<GetRemoteLannerexBalanceUseCase>()
        val distributionMemoryStorage = scope.get<DistributionMemoryStorage>()
        val encryptedPrefsInteractor = scope.get<EncryptedPrefsInteractor>()
        val analytic = scope.get<Analytic>()
        val remoteConfigInteractor = scope.get<RemoteConfigInteractor>()
        // Goes to the constructor under the shorter parameter name allowedCDInteractor.
        val allowedCountriesDistributionInteractor = scope.get<AllowedCountriesDistributionInteractor>()

        // Every argument is named, so the lookup order above need not follow the constructor's
        // order. Renaming a constructor parameter breaks this call at compile time instead of
        // silently filling the wrong slot.
        return BelnoVanTabViewModel(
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
