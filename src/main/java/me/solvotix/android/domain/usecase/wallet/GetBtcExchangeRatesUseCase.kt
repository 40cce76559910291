/*
 * Asks the wallet gateway for a BTC exchange rate for each CurrencyEnum constant, keeps the
 * non-null answers, publishes them to the account interactor and reports whether any rate arrived.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.data.api.SolvotixWalletGateway
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class GetBtcExchangeRatesUseCase(
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<Unit,Output<List<CourseCurrencyData>>>() {
    override suspend fun execute(input: Unit): Output<List<CourseCurrencyData>> {
        val result = mutableListOf<CourseCurrencyData>()
        if (result.size != COUNT_CURRENCIES) {
            // Request a rate only for currencies that are not in the result yet
            CurrencyEnum.values().forEach {
                if(result.find { res -> res.typeCurrency == it } == null) {
                    val rate = SolvotixWalletGateway.getExchangeRate(it.name)
                    if(rate != null) {
                        Timber.w("Gateway updated exchange rate BTC -> ${rate.currencyCode}; rate: ${rate.price} LOG_EXCHANGE")
                        // valueOf maps the returned code back to a constant; a code that matches
                        // no constant name throws IllegalArgumentException, which escapes execute.
                        result.add(CourseCurrencyData(CurrencyEnum.valueOf(rate.currencyCode), rate.price))
                    }
                }
            }
        }

        // The interactor receives the list even when it is empty; because also is inline, the
        // return exits execute, giving Error with no causes when there are zero rates.
        result.toList().also { list ->
            accountInfoInteractor.exchangeBtcRates = list
            return if (list.isNotEmpty())
                Output.Success(list)
            else
                Output.Error(listOf())
        }
    }
}

const val COUNT_CURRENCIES = 5
