/*
 * Builds the first view state from the account info interactor. It publishes the exchange rates,
 * picks the current rate and converts the account balance, then adds the distribution banner flag.
 * Any exception is logged and leaves whatever state was already set.
 */
package app.belnovan

import java.math.BigDecimal
import kotlin.time.TimeSource
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabViewState
import timber.log.Timber

suspend fun setupInitialState(viewModel: BelnoVanTabViewModel) {
    val mark = TimeSource.Monotonic.markNow()
    try {
        val exchanges = viewModel.accountInfoInteractor.exchangeSelletixRates
        viewModel.exchangeSelletixRatesFlow.value = exchanges
        val currentFiatCurrency = viewModel.currentFiatCurrencyFlow.value
        // Falls back to the first rate when none matches the current fiat currency; with an empty
        // list, data is null and no course is set.
        val data = exchanges.find {
            it.typeCurrency == currentFiatCurrency
        } ?: exchanges.firstOrNull()
        data?.let {
            viewModel.setCurrentCourseCurrency(it)
        }

        val accountAddressHolder = viewModel.accountInfoInteractor.selleTixAccountInfoSF.value

        val currentAddress = accountAddressHolder?.address.orEmpty()

        var currentBalance = BigDecimal(0)

        var currentBalanceInSatoshi = BigDecimal(0)

        accountAddressHolder?.accountInfo?.run {
            viewModel.balance = balance
            val currentBalanceInSelleTix = fromSatoshiToSelleTix(viewModel.balance)
            // A missing current rate gives a course of 0.0, which makes the converted balance
            // zero; for example, 2.5 units at a rate of 40.0 give 100.0.
            val course = viewModel.mutableCurrentExchangeRate.value?.exchangeRate ?: 0.0
            currentBalance = BigDecimal.valueOf(currentBalanceInSelleTix)
            currentBalanceInSatoshi = BigDecimal.valueOf(currentBalanceInSelleTix * course)
        }

        viewModel.mutableViewStateFlow.value = BelnoVanTabViewState(
            btcAddress = currentAddress,
            balanceInAmericanBtc = currentBalance,
            balanceConvert = currentBalanceInSatoshi,
            exchangeRate = data
        )

        val availableCurrency = viewModel.allowedCDInteractor
            .isAllowCountriesDistribution(CryptoCurrencyEnum.AMBTC)
        // Copies the state just published so that only the banner flag changes; if the
        // distribution check throws, the earlier state remains.
        viewModel.mutableViewStateFlow.value = viewModel.mutableViewStateFlow.value?.copy(distributionBannerVisible = availableCurrency)
    } catch (e: Exception) {
        Timber.e(e)
    }
    val measureTime = mark.elapsedNow()
    Timber.d("Measured setupInitialState: ${measureTime.inWholeMilliseconds}")
}
