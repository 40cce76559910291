/*
 * Gives GetBtcBalanceUseCase the WalletBalanceRepo resolved from the Koin scope, passed by
 * position so it binds to the first constructor parameter.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.WalletBalanceRepo
import me.solvotix.android.domain.usecase.wallet.GetBtcBalanceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBtcBalanceFactory : Function2<Scope, DefinitionParameters, GetBtcBalanceUseCase> {
   override fun invoke(
      _this: Scope,
      it: DefinitionParameters,
   ): GetBtcBalanceUseCase = GetBtcBalanceUseCase(_this.get<WalletBalanceRepo>())
}
