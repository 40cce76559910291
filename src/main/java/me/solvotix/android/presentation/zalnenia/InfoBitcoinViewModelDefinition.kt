/*
 * Koin definition for InfoBitcoinViewModel, built from the analytics and the ApiSELLETIXRateRepo
 * in the scope; the parameters are ignored.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.domain.repo.ApiSELLETIXRateRepo
import me.solvotix.android.presentation.zalnenia.wallet.infobitcoin.InfoBitcoinViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InfoBitcoinViewModelDefinition : (Scope, DefinitionParameters) -> InfoBitcoinViewModel {

    /**
     * Named arguments, so reordering the constructor's parameters needs no change here.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): InfoBitcoinViewModel =
        InfoBitcoinViewModel(
            analytic = scope.get<Analytic>(),
            apiSELLETIXRateRepo = scope.get<ApiSELLETIXRateRepo>()
        )
}
