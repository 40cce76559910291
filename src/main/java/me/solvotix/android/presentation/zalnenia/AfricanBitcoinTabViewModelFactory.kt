/*
 * Creates the African Bitcoin tab view model for Koin by resolving twelve dependencies by type
 * from the supplied scope and passing them positionally to its constructor. The factory has no
 * fields, so the single companion instance can serve every call. Definition parameters are
 * accepted because the class has Koin's scope-and-parameters definition shape, but they are
 * ignored.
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
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AfricanBitcoinTabViewModelFactory : Function2<Scope, DefinitionParameters, AfricanBitcoinTabViewModel> {

    /**
     * Each scope.get call resolves one dependency by type. Koin throws if a type has no definition
     * visible in this scope, so the constructor is not reached with a dependency missing.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AfricanBitcoinTabViewModel {
        val currentFiatCurrencyInteractor = scope.get<CurrentFiatCurrencyInteractor>()
        val walletUpdateObserver = scope.get<WalletUpdateObserver>()
        val accountInfoInteractor = scope.get<AccountInfoInteractor>()
        val synchronizeSelletixAccountUseCase = scope.get<SynchronizeSelletixAccountUseCase>()
        val btcAddressParser = scope.get<BtcAddressParser>()
        val getSelleTixExchangeRatesUseCase = scope.get<GetSelleTixExchangeRatesUseCase>()
        val getRemoteLannerexBalanceUseCase = scope.get<GetRemoteLannerexBalanceUseCase>()
        val distributionMemoryStorage = scope.get<DistributionMemoryStorage>()
        val encryptedPrefsInteractor = scope.get<EncryptedPrefsInteractor>()
        val analytic = scope.get<Analytic>()
        val remoteConfigInteractor = scope.get<RemoteConfigInteractor>()
        val allowedCountriesDistributionInteractor = scope.get<AllowedCountriesDistributionInteractor>()

        // Arguments are positional, and their order differs from the resolution order above:
        // account info comes before the fiat currency interactor, and remote config comes before
        // analytic. Any change here must follow the constructor's parameter list.
        return AfricanBitcoinTabViewModel(
            accountInfoInteractor,
            currentFiatCurrencyInteractor,
            walletUpdateObserver,
            synchronizeSelletixAccountUseCase,
            btcAddressParser,
            getSelleTixExchangeRatesUseCase,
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
         * A single shared factory object. Because invoke reads only its arguments, reusing it
         * carries nothing from one created view model to the next.
         */
        val instance = AfricanBitcoinTabViewModelFactory()
    }
}
