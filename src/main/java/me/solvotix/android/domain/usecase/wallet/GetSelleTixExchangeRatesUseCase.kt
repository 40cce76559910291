package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.isValidSum
import me.solvotix.android.domain.repo.ApiSELLETIXRateRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * Builds the rates for the SELLETIX unit in each supported currency and stores them through the
 * interactor.
 */
class GetSelleTixExchangeRatesUseCase(
        private val accountInfoInteractor: AccountInfoInteractor,
        private val apiSELLETIXRateRepo: ApiSELLETIXRateRepo)
    : UseCase<Unit, Output<List<CourseCurrencyData>>>() {

    override suspend fun execute(params: Unit): Output<List<CourseCurrencyData>> {
        val btcRates = accountInfoInteractor.exchangeBtcRates
        // The derived rates below use the full rate, fractional part included. For example, 92.7 with
        // RUB 6,000,000 and USD 60,000 per BTC gives 100 × 92.7 = 9270.
        val selletixRate = apiSELLETIXRateRepo.getSELLETIXExchangeRate()
                .toDouble()

        // firstOrNull gives null when a currency is missing and keeps the first entry when there
        // are duplicates.
        val usdRate = btcRates.firstOrNull { it.typeCurrency == CurrencyEnum.USD }
        val rubRate = btcRates.firstOrNull { it.typeCurrency == CurrencyEnum.RUB }
        val eurRate = btcRates.firstOrNull { it.typeCurrency == CurrencyEnum.EUR }
        val cnyRate = btcRates.firstOrNull { it.typeCurrency == CurrencyEnum.CNY }
        val aedRate = btcRates.firstOrNull { it.typeCurrency == CurrencyEnum.AED }

        // Rates are derived from the BTC rates relative to USD; fixed values are used when data is missing
        val courseRates = listOf(
                CourseCurrencyData(CurrencyEnum.USD, selletixRate),
                CourseCurrencyData(CurrencyEnum.RUB,
                        if (rubRate.isValidSum() && usdRate.isValidSum()) rubRate!!.exchangeRate / usdRate!!.exchangeRate * selletixRate else 16367.6174),
                CourseCurrencyData(CurrencyEnum.EUR,
                        if (eurRate.isValidSum() && usdRate.isValidSum()) eurRate!!.exchangeRate / usdRate!!.exchangeRate * selletixRate else 182.1624),
                CourseCurrencyData(CurrencyEnum.CNY,
                        if (cnyRate.isValidSum() && usdRate.isValidSum()) cnyRate!!.exchangeRate / usdRate!!.exchangeRate * selletixRate else 1413.3610),
                CourseCurrencyData(CurrencyEnum.AED,
                        if (aedRate.isValidSum() && usdRate.isValidSum()) aedRate!!.exchangeRate / usdRate!!.exchangeRate * selletixRate else 1413.3610))

        // The rates are stored before returning, so the interactor holds the same list the caller
        // receives.
        accountInfoInteractor.exchangeSelletixRates = courseRates

        return if (courseRates.isNotEmpty()) Output.Success(courseRates)
        else Output.Error(emptyList())
    }
}
