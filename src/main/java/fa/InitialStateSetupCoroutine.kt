/*
 * Builds the tab's first view state from data already held by accountInfoInteractor. It publishes
 * the cached rate list, chooses a course, converts the account balance, then sets the view state
 * and, as a second update, the distribution banner flag. Any exception is logged and skips the
 * remaining steps, and the elapsed time is logged either way.
 */
package fa

import java.math.BigDecimal
import kotlin.time.TimeSource
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabViewState
import timber.log.Timber

suspend fun setupInitialState(viewModel: IndoPacificBitcoinTabViewModel) {
    val start = TimeSource.Monotonic.markNow()

    try {
        val courseCurrencyRates: List<CourseCurrencyData> = viewModel.accountInfoInteractor.exchangeSelletixRates
        viewModel.exchangeSelleTixRatesFlow.value = courseCurrencyRates
        val currentFiatCurrency = viewModel.currentFiatCurrencyFlow.value

        // Falls back to the first rate when the current fiat has no entry; an empty list yields
        // null, and then no course is set.
        var currentCurrency = courseCurrencyRates.firstOrNull { it.typeCurrency == currentFiatCurrency }
            ?: courseCurrencyRates.firstOrNull()

        currentCurrency?.let { course ->
            viewModel.setCurrentCourseCurrency(course)
        }

        val accountInfoHolder = viewModel.accountInfoInteractor.selleTixAccountInfoSF.value

        // Without account info the address is empty and both balances stay 0.0.
        val address = accountInfoHolder?.address ?: ""
        var balanceInIPBtc = 0.0
        var balanceInSelleTix = 0.0

        accountInfoHolder?.accountInfo?.let { accountInfo ->
            viewModel.lastBalance = accountInfo.balance
            // lastBalance keeps the raw balance; the displayed IPBtc amount is its converted
            // value.
            balanceInIPBtc = fromSatoshiToSelleTix(viewModel.lastBalance)
            // Without a course the rate is 0.0. For example, 0.5 × 2.0 gives 1.0.
            val exchangeRate = viewModel.currentExchangeRateMutable.value?.exchangeRate ?: 0.0
            balanceInSelleTix = balanceInIPBtc * exchangeRate
        }

        // The initial state starts with the computed balances
        viewModel.viewStateMutable.value = IndoPacificBitcoinTabViewState(
            btcAddress = address,
            balanceInIPBtc = BigDecimal.valueOf(balanceInIPBtc),
            balanceConvert = BigDecimal.valueOf(balanceInSelleTix),
            exchangeRate = currentCurrency
        )

        // Runs on the state assigned just above, so it is non-null and only
        // distributionBannerVisible changes.
        viewModel.viewStateMutable.value = viewModel.viewStateMutable.value?.copy(distributionBannerVisible =
            viewModel.allowedCDInteractor.isAllowCountriesDistribution(CryptoCurrencyEnum.IPBTC))
    } catch (e: Exception) {
        Timber.e(e)
    }

    val end = start.elapsedNow()
    Timber.d("Measured setupInitialState: " + end.inWholeMilliseconds)
}
