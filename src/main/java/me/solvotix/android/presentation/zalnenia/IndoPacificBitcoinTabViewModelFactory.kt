/*
 * Resolves the twelve wallet-tab dependencies from a Koin scope and builds an Indo-Pacific Bitcoin
 * tab view model with them. It follows the Selletix variant: the Selletix synchronize and
 * exchange-rate use cases fill the slots that another tab factory fills with Mena ones. The
 * factory holds nothing between calls.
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
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class IndoPacificBitcoinTabViewModelFactory: Function2<Scope, DefinitionParameters, IndoPacificBitcoinTabViewModel> {

	/**
	 * Each call resolves all dependencies anew and returns a new view model; the definition
	 * parameters are never consulted.
	 */
	override fun invoke(scope: Scope, params: DefinitionParameters): IndoPacificBitcoinTabViewModel {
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
		// Argument order follows the constructor, not the resolution order: account info comes
		// first, then fiat currency, and remote config comes before analytic. Swapping two
		// arguments of different types will not compile, but the order must still match the
		// parameter list.
		return IndoPacificBitcoinTabViewModel(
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
		 * A shared companion instance. Because invoke uses only its parameters, calls share no
		 * data through the factory.
		 */
		val instance = IndoPacificBitcoinTabViewModelFactory()
	}
}
