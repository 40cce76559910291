/*
 * Picks a pair of preset amounts for each supported fiat currency. The pair depends on whether the
 * given exchange rate is strictly above that currency's threshold. The companion object holds the
 * thresholds and amounts as named constants.
 */
package me.solvotix.android.base.util.wallet

import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.FiatCurrencyData

class FiatCurrencyDataFactory {

    companion object {

        const val VALUE_50 = 50
        const val VALUE_80 = 80

        const val VALUE_4000 = 4000

        const val VALUE_5 = 5
        const val VALUE_10 = 10
        const val VALUE_15 = 15
        const val VALUE_20 = 20
        const val VALUE_25 = 25
        const val VALUE_30 = 30
        const val VALUE_35 = 35
        const val VALUE_40 = 40

        const val VALUE_100 = 100
        const val VALUE_500 = 500
        const val VALUE_1000 = 1000
    }

    fun create(currency: CurrencyEnum, exchangeRate: Double): FiatCurrencyData {
        // This `when` has no else branch, so a new CurrencyEnum entry will not compile until it
        // gets a branch here.
        return when (currency) {
            // The comparison is strict. For example, rate 60 gives USD 10/20, while rate 50 gives
            // USD 5/10.
            CurrencyEnum.USD -> if (exchangeRate > VALUE_50) FiatCurrencyData(
                code = "USD",
                buttonOneValue = VALUE_10,
                buttonTwoValue = VALUE_20
            ) else FiatCurrencyData("USD", VALUE_5, VALUE_10)
            // The code string is "EURO", not "EUR", in both branches.
            CurrencyEnum.EUR -> if (exchangeRate > VALUE_50) FiatCurrencyData(
                code = "EURO",
                buttonOneValue = VALUE_10,
                buttonTwoValue = VALUE_20
            ) else FiatCurrencyData("EURO", VALUE_5, VALUE_10)
            // A rate of 4500 gives 100/500. A rate of 4000 or less gives 500/1000, so the amounts
            // get larger as the rate falls.
            CurrencyEnum.RUB -> if (exchangeRate > VALUE_4000) FiatCurrencyData(
                code = "RUB",
                buttonOneValue = VALUE_100,
                buttonTwoValue = VALUE_500
            ) else FiatCurrencyData("RUB", VALUE_500, VALUE_1000)
            CurrencyEnum.CNY -> if (exchangeRate > VALUE_80) FiatCurrencyData(
                code = "CNY",
                buttonOneValue = VALUE_15,
                buttonTwoValue = VALUE_20
            ) else FiatCurrencyData("CNY", VALUE_30, VALUE_40)
            // The last amount is the bare literal 80, which has the same value as VALUE_80.
            CurrencyEnum.AED -> if (exchangeRate > VALUE_80) FiatCurrencyData(
                code = "AED",
                buttonOneValue = VALUE_20,
                buttonTwoValue = VALUE_40
            ) else FiatCurrencyData("AED", VALUE_40, 80)
        }
    }
}
