/*
 * Fetches exchange rates from the exchange-rate repository and turns each entry into
 * CourseCurrencyData by mapping its currency code to a CurrencyEnum and keeping its rate.
 * Repository errors are passed on as a new Error with the same list.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.repo.ExhangeRateRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetListCourseCurrencyUseCase(
    private val exhangeRateRepo: ExhangeRateRepo
) : UseCase<Unit, Output<List<CourseCurrencyData>>>() {

    override suspend fun execute(unit: Unit): Output<List<CourseCurrencyData>> {
        return when (val result = exhangeRateRepo.getListCourseCurrency()) {
            is Output.Success -> {
                // Codes match exactly, so "EURO" maps to EUR while "EUR", lowercase codes and any
                // unlisted code all fall to CNY, and several entries can share one enum.
                val data = result.result.map { response ->
                    CourseCurrencyData(
                        when (response.currencyCode) {
                            "AED" -> CurrencyEnum.AED
                            "RUB" -> CurrencyEnum.RUB
                            "USD" -> CurrencyEnum.USD
                            "EURO" -> CurrencyEnum.EUR
                            else -> CurrencyEnum.CNY
                        },
                        exchangeRate = response.exchangeRate
                    )
                }.toList()
                Output.Success(data)
            }
            is Output.Error -> Output.Error(result.errors)
        }
    }

}
