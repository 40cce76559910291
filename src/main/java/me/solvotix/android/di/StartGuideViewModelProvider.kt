/*
 * Builds StartGuideViewModel by resolving each of its sixteen collaborators from the scope:
 * nickname and account use cases, mnemonic and wallet creation, three exchange-rate use cases,
 * core-service start-up, distribution registration, locale, sound, analytics and the OpenFire
 * session manager. Nothing comes from the call parameters, so every resolution yields a ViewModel
 * wired only to what the scope currently holds.
 */
package me.solvotix.android.di

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.util.SoundPlayerProvider
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import me.solvotix.android.domain.usecase.CachedServerPubKeyUseCase
import me.solvotix.android.domain.usecase.CreateAccountUseCase
import me.solvotix.android.domain.usecase.CreateNewUserWalletModelUseCase
import me.solvotix.android.domain.usecase.GetLocaleUseCase
import me.solvotix.android.domain.usecase.IsNicknameAvailableUseCase
import me.solvotix.android.domain.usecase.SetUserRegisteredUseCase
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.GenerateMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.RegisterInDistributionUseCase
import me.solvotix.android.domain.usecase.wallet.StartCoreServicesUseCase
import me.solvotix.android.presentation.onboarding.startguide.StartGuideViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class StartGuideViewModelProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // Arguments are named, so their order here need not follow the constructor's; each is
        // fetched by type with no qualifier, so each type needs an unqualified definition, or
        // building the ViewModel fails at the first one missing.
        return StartGuideViewModel(
            isNicknameAvailableUseCase = scope.get<IsNicknameAvailableUseCase>(),
            cachedServerPubKeyUseCase = scope.get<CachedServerPubKeyUseCase>(),
            createAccountUseCase = scope.get<CreateAccountUseCase>(),
            setUserRegisteredUseCase = scope.get<SetUserRegisteredUseCase>(),
            generateMnemonicUseCase = scope.get<GenerateMnemonicUseCase>(),
            createWalletUseCase = scope.get<CreateWalletUseCase>(),
            getBtcExchangeRatesUseCase = scope.get<GetBtcExchangeRatesUseCase>(),
            getSelleTixExchangeRatesUseCase = scope.get<GetSelleTixExchangeRatesUseCase>(),
            startCoreServicesUseCase = scope.get<StartCoreServicesUseCase>(),
            createNewUserWalletModelUseCase = scope.get<CreateNewUserWalletModelUseCase>(),
            registerInDistributionUseCase = scope.get<RegisterInDistributionUseCase>(),
            getLocaleUseCase = scope.get<GetLocaleUseCase>(),
            soundPlayerProvider = scope.get<SoundPlayerProvider>(),
            analytic = scope.get<Analytic>(),
            openFireSessionManager = scope.get<OpenFireSessionManager>(),
            getMenaExchangeRatesUseCase = scope.get<GetMenaExchangeRatesUseCase>(),
        )
    }

    companion object {
        /**
         * The provider keeps no state of its own, so one shared instance can back the definition.
         */
        val instance = StartGuideViewModelProvider()
    }
}
