/*
 * Holds one snapshot of the send screen: balances, the fiat choice, rates, fee data, addresses and
 * the account id. The view model replaces it through copy() on each change. Defaults give zero
 * amounts, USD, empty strings and no fee priorities, so a fresh state offers nothing to send. Four
 * fields are var and can also be changed in place on an existing instance.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.FeeWithPriority
import java.math.BigDecimal

data class SendMoneyViewState(
    val currentCryptoBalance: BigDecimal = BigDecimal(0),
    val currentFiatBalance: BigDecimal = BigDecimal(0),
    val currentFiatCurrency: CurrencyEnum = CurrencyEnum.USD,
    val currentCryptoCurrency: String = "",
    val exchangeRates: List<CourseCurrencyData> = emptyList(),
    val currentExchangeRate: CourseCurrencyData? = null,
    val buttonOneValue: Int = 0,
    val buttonTwoValue: Int = 0,
    val minimalAmount: BigDecimal = BigDecimal(0.00000000),
    val feePerKbBtc: Long = 0,
    val spendableAmount: BigDecimal = BigDecimal(0),
    val myBtcAddress: String = "",
    val changeAddress: String = "",
    var accountId: Int = 0,
    var maxFiatValue: Double = 0.0,
    var feeWithPriorities: List<FeeWithPriority>? = null,
    var activeNetworkFee: FeeWithPriority? = null,
    val satoshiRate: Double = 0.0,
    val canChangeCurrencyMoney: Boolean = true
)
