/*
 * Produces GetLocaleUseCase with no dependencies, so this factory needs no binding from the scope
 * it receives.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.GetLocaleUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLocaleFactory : Function2<Scope, DefinitionParameters, GetLocaleUseCase> {
   override fun invoke(
      _this: Scope,
      it: DefinitionParameters,
   ): GetLocaleUseCase = GetLocaleUseCase()
}
