/*
 * Builds a MENA rate list from the BTC rates cached in AccountInfoInteractor, converting each
 * currency through its ratio to the USD rate, and writes that list back to the interactor before
 * returning it. If a currency or USD is missing or invalid, a fixed fallback value is used, so the
 * result is always Success.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.isValidSum
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetMenaExchangeRatesUseCase(
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<Unit, Output<List<CourseCurrencyData>>>() {

    companion object {
        /**
         * USD's rate in the list; every other currency is scaled from it.
         */
        const val MENA_EXCHANGE_RATE = 1278
    }

    override suspend fun execute(param: Unit): Output<List<CourseCurrencyData>> {
        val rates = accountInfoInteractor.exchangeBtcRates
        val usdModel = rates.firstOrNull { it.typeCurrency == CurrencyEnum.USD }
        val rubModel = rates.firstOrNull { it.typeCurrency == CurrencyEnum.RUB }
        val euroModel = rates.firstOrNull { it.typeCurrency == CurrencyEnum.EUR }
        val cnyModel = rates.firstOrNull { it.typeCurrency == CurrencyEnum.CNY }
        val aedModel = rates.firstOrNull { it.typeCurrency == CurrencyEnum.AED }
        // Cross rate: RUB-per-BTC divided by USD-per-BTC gives RUB per USD, times the USD rate.
        // For example, 2,000,000 / 20,000 = 100, and 100 × 1278 = 127800. If either model fails
        // isValidSum, the constant is used.
        val rub = if (rubModel.isValidSum() && usdModel.isValidSum()) {
            rubModel!!.exchangeRate / usdModel!!.exchangeRate * MENA_EXCHANGE_RATE
        } else {
            16367.6174
        }

        val eur = if (euroModel.isValidSum() && usdModel.isValidSum()) {
            euroModel!!.exchangeRate / usdModel!!.exchangeRate * MENA_EXCHANGE_RATE
        } else {
            182.1624
        }

        val cny = if (cnyModel.isValidSum() && usdModel.isValidSum()) {
            cnyModel!!.exchangeRate / usdModel!!.exchangeRate * MENA_EXCHANGE_RATE
        } else {
            1413.361
        }

        val aed = if (aedModel.isValidSum() && usdModel.isValidSum()) {
            aedModel!!.exchangeRate / usdModel!!.exchangeRate * MENA_EXCHANGE_RATE
        } else {
            1413.361
        }

        // The order is fixed as USD, RUB, EUR, CNY, AED, and USD is always MENA_EXCHANGE_RATE as a
        // Double.
        val rateList = listOf(
            CourseCurrencyData(CurrencyEnum.USD, MENA_EXCHANGE_RATE.toDouble()),
            CourseCurrencyData(CurrencyEnum.RUB, rub),
            CourseCurrencyData(CurrencyEnum.EUR, eur),
            CourseCurrencyData(CurrencyEnum.CNY, cny),
            CourseCurrencyData(CurrencyEnum.AED, aed)
        )
        // Overwrites the shared exchangeMenaRates on every call, even when fallbacks were used.
        accountInfoInteractor.exchangeMenaRates = rateList
        return Output.Success(result = rateList)
    }
}
