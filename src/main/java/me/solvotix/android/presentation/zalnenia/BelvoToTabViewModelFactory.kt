/*
 * Builds the BelvoTo tab view model from the same twelve dependencies as the other Bitcoin tab
 * factories, resolved by type from the Koin scope handed to invoke. Every dependency comes from
 * the scope and none from the definition parameters. The factory keeps no fields, so one instance
 * serves every call.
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
import me.solvotix.android.presentation.zalnenia.wallet.belvoto.BelvoToTabViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BelvoToTabViewModelFactory: Function2<Scope, DefinitionParameters, BelvoToTabViewModel> {

	/**
	 * A fresh view model is returned on each call. Whether its dependencies are shared with other
	 * objects depends on how each type is defined in Koin.
	 */
	override fun invoke(scope: Scope, params: DefinitionParameters): BelvoToTabViewModel {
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
		// The resolved values are passed positionally, with remote config ahead of analytic and
		// account info ahead of fiat currency, unlike the resolution order.
		return BelvoToTabViewModel(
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
		 * A shared stateless factory. Calling it twice yields two view models, not one.
		 */
		val instance = BelvoToTabViewModelFactory()
	}
}
