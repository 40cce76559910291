/*
 * Koin definition that builds CountriesViewModel with the GetCountriesUseCase resolved from the
 * scope. The parameters are ignored.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.domain.usecase.wallet.GetCountriesUseCase
import me.solvotix.android.presentation.zalnenia.wallet.countries.CountriesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CountriesViewModelDefinition : (Scope, DefinitionParameters) -> CountriesViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): CountriesViewModel =
        CountriesViewModel(scope.get<GetCountriesUseCase>())
}
