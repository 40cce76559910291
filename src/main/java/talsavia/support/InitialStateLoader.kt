/*
 * Builds the tab's first view state from cached account data. It publishes the exchange-rate list,
 * chooses a course for the current fiat currency, stores the account balance, emits a view state
 * with the address and zero amounts, and sets the loading flow from the country check. An
 * exception logs the error and skips the remaining steps, and the elapsed time is logged in either
 * case.
 */
package talsavia.support

import java.math.BigDecimal
import kotlin.time.TimeSource
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.TalsaViaTabViewState
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabViewModel
import timber.log.Timber

class InitialStateLoader(private val viewModel: FrancoGermanBitcoinTabViewModel) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun load() {
        val mark = TimeSource.Monotonic.markNow()
        try {
            with(viewModel) {
                val exchangeRates = accountInfoInteractor.exchangeSelletixRates
                exchangeRatesFlow.value = exchangeRates
                val currency = currentFiatCurrencyFlow.value
                val rate = exchangeRates.firstOrNull {
                    it.typeCurrency == currency
                } ?: exchangeRates.firstOrNull()
                rate?.let {
                    setCurrentCourseCurrency(it)
                }
                val infoHolder = accountInfoInteractor.selleTixAccountInfoSF.value
                // Missing holder info gives an empty address, and the balance is then not touched.
                val address = infoHolder?.address ?: ""
                infoHolder?.accountInfo?.let {
                    balance = it.balance
                    val balanceSelletix = fromSatoshiToSelleTix(balance) * (currentCourseCurrencyFlow.value?.exchangeRate
                            ?: 1.0)
                }

                // The view state carries the rate chosen above, which may be null.
                mutableViewStateFlow.value = TalsaViaTabViewState(address, BigDecimal(0), BigDecimal(0), exchangeRate = rate)
                val isCreationAvailable = allowedCountriesDistributionInteractor.isAllowCountriesDistribution(cryptoCurrency = CryptoCurrencyEnum.EUBTC)
                loadingFlow.value = isCreationAvailable
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        Timber.d("Measured setupInitialState: ${mark.elapsedNow().inWholeMilliseconds}")
    }
}
