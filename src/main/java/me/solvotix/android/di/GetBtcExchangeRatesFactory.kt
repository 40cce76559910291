/*
 * Builds GetBtcExchangeRatesUseCase on top of AccountInfoInteractor, an interactor resolved from
 * the Koin scope rather than a repository.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetBtcExchangeRatesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBtcExchangeRatesFactory : Function2<Scope, DefinitionParameters, GetBtcExchangeRatesUseCase> {
   /**
    * The interactor is whatever instance Koin returns for that type, so whether it is shared or
    * fresh depends on its own registration.
    */
   override fun invoke(_this: Scope, it: DefinitionParameters): GetBtcExchangeRatesUseCase =
      GetBtcExchangeRatesUseCase(
         accountInfoInteractor = _this.get<AccountInfoInteractor>(),
      )
}
