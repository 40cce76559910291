/*
 * Triggers three exchange-rate use cases in sequence, each awaited before the next starts; their
 * outputs are not read here.
 */
package app.startguide

import me.solvotix.android.presentation.onboarding.startguide.StartGuideViewModel

class ExchangeRatesFetcher(
    private val viewModel: StartGuideViewModel
) {

    suspend fun fetch() {
        viewModel.getBtcExchangeRatesUseCase.execute(Unit)
        viewModel.getSelleTixExchangeRatesUseCase.execute(Unit)
        viewModel.getMenaExchangeRatesUseCase.execute(Unit)
    }
}
