package app.dravitec.tab

import java.math.BigDecimal
import kotlin.time.TimeSource
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabViewState
import timber.log.Timber

internal class SetupInitialStateJob(private val viewModel: DraviTecTabViewModel) {

    operator fun invoke() {
        val start = TimeSource.Monotonic.markNow()

        // Load data
        try {
            // Exchange rates
            val rates = viewModel.accountInfoInteractor.exchangeMenaRates

            // Mena bitcoin rates
            viewModel.mutableListExchangeRatesFlow.value = rates
            val currentCourse = viewModel.currentFiatCurrencyFlow.value
            // Falls back to the first rate when none matches the current fiat currency
            val courseCurrency = rates.find {
                it.typeCurrency == currentCourse
            } ?: rates.firstOrNull()
            courseCurrency?.let(viewModel::setCurrentCourseCurrency)

            // Mena bitcoin address
            viewModel.accountInfoInteractor.menaAccountInfoSF.value.let {
                val address = it.address
                var balanceMenaBtc = 0.0
                // Read after setCurrentCourseCurrency, so the fiat figure uses whatever rate is
                // current then; with no rate it falls back to 0.0. Example: 0.5 BTC at rate 2.0
                // gives 1.0 fiat. With no accountInfo, both balances stay 0.
                val balanceFiat = it.accountInfo?.run {
                    viewModel.balanceSatoshi = balance
                    balanceMenaBtc = fromSatoshiToSelleTix(balance)
                    balanceMenaBtc * (viewModel.mutableCurrentExchangeRateFlow.value?.exchangeRate ?: 0.0)
                } ?: 0.0

                viewModel.mutableViewStateFlow.value =
                    DraviTecTabViewState(
                        btcAddress = address,
                        balanceInMenaBtc = BigDecimal.valueOf(balanceMenaBtc),
                        balanceConvert = BigDecimal.valueOf(balanceFiat),
                        exchangeRate = courseCurrency,
                    )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Measured execution time
        start.elapsedNow().inWholeMilliseconds.also {
            Timber.d("Measured setupInitialState: $it")
        }
    }
}
