/*
 * Suspends while collecting the fiat currency flow, handing each emission to
 * CurrencyChangeCollector.
 */
package app.dravitec.tab

import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabViewModel

internal class ObserveFiatCurrencyJob(private val viewModel: DraviTecTabViewModel) {

    suspend operator fun invoke() {
        viewModel.currentFiatCurrencyFlow.collect(
            CurrencyChangeCollector(viewModel)
        )
    }
}
