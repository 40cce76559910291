/*
 * Wires CurrentFiatCurrencyInteractor to the WalletCurrencyRepo bound in Koin, and because this
 * object keeps no state, whether one interactor is shared depends on how Koin registers the
 * definition.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.WalletCurrencyRepo
import me.solvotix.android.domain.usecase.wallet.CurrentFiatCurrencyInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CurrentFiatCurrencyFactory : Function2<Scope,
   DefinitionParameters,
   CurrentFiatCurrencyInteractor> {
   override fun invoke(
      _this: Scope,
      it: DefinitionParameters,
   ): CurrentFiatCurrencyInteractor = CurrentFiatCurrencyInteractor(_this.get<WalletCurrencyRepo>())
}
