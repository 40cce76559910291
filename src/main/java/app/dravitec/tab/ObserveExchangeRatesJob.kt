/*
 * Suspends while collecting the rates list flow, handing each emitted list to RatesListCollector.
 */
package app.dravitec.tab

import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabViewModel

internal class ObserveExchangeRatesJob(private val viewModel: DraviTecTabViewModel) {

    suspend operator fun invoke() {
        viewModel.mutableListExchangeRatesFlow.collect(
            RatesListCollector(viewModel)
        )
    }
}
