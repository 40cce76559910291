/*
 * Builds a GetListCourseCurrencyUseCase whose only dependency is the ExhangeRateRepo found in the
 * Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ExhangeRateRepo
import me.solvotix.android.domain.usecase.wallet.GetListCourseCurrencyUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class GetListCourseCurrencyUseCaseFactory : Function2<Scope, DefinitionParameters, GetListCourseCurrencyUseCase> {
    /**
     * The lookup is by the ExhangeRateRepo class with no qualifier, so only an unnamed definition
     * of that exact type satisfies it.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): GetListCourseCurrencyUseCase = GetListCourseCurrencyUseCase(_scope.get(ExhangeRateRepo::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.GetListCourseCurrencyUseCaseFactory()
    }
}
