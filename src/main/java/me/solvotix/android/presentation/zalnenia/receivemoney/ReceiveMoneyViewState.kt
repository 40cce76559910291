/*
 * Holds a snapshot of the receive-money screen: addresses, crypto and fiat balances per currency,
 * the selected currencies, and exchange rates. Every field has a default, so a blank state can be
 * built with no arguments.
 */
package me.solvotix.android.presentation.zalnenia.receivemoney

import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import java.math.BigDecimal

/**
 * Only maxFiatValue is a var, so it can be changed in place; every other field changes only
 * through copy.
 */
data class ReceiveMoneyViewState(
    val cryptoAddress: String = "",
    val btcAddress: String = "",
    val selletixAddress: String = "",
    val selletixBalance: BigDecimal = BigDecimal.ZERO,
    val selletixFiatBalance: BigDecimal = BigDecimal.ZERO,
    val menaAddress: String = "",
    val menaBalance: BigDecimal = BigDecimal.ZERO,
    val menaFiatBalance: BigDecimal = BigDecimal.ZERO,
    val btcBalance: BigDecimal = BigDecimal.ZERO,
    val btcFiatBalance: BigDecimal = BigDecimal.ZERO,
    val currentCryptoBalance: BigDecimal = BigDecimal.ZERO,
    val currentFiatBalance: BigDecimal = BigDecimal.ZERO,
    val currentFiatCurrency: CurrencyEnum = CurrencyEnum.USD,
    val currentCryptoCurrency: String = "",
    val exchangeRates: List<CourseCurrencyData> = listOf(),
    val currentExchangeRate: CourseCurrencyData? = null,
    var maxFiatValue: Double = 0.0,
    val currentRate: Double = 0.0
)
