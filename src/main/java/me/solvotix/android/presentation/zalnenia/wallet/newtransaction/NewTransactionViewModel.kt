/*
 * Builds the display state for one incoming transaction, once, when the view model is created. The
 * init coroutine hides a notification, formats the crypto amount and converts it to fiat using the
 * rate list chosen by the transaction's currency string. It then formats the date, builds an
 * explorer link and publishes all of it as one NewTransactionState through viewStateLD. No other
 * code here sets the state, so observers receive this single value.
 */
package me.solvotix.android.presentation.zalnenia.wallet.newtransaction

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.base.ui.ext.getLocale
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetCurrentFiatCurrencyUseCase
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix

class NewTransactionViewModel(
        private val transaction: IncomingTransaction,
        private val resources: Resources,
        private val getCurrentFiatCurrencyUseCase: GetCurrentFiatCurrencyUseCase,
        private val accountInfoInteractor: AccountInfoInteractor,
        private val notificationHelper: NotificationHelper)
    : BaseViewModel() {

    /**
     * Both the pattern and the locale come from resources, so the date text follows the app's
     * localized strings.
     */
    private val dateFormat = SimpleDateFormat(resources.getString(R.string.bitcoin_transaction_details_date_pattern), resources.getLocale())

    /**
     * This holder is private and exposed read-only through viewStateLD, so only this class can
     * publish state.
     */
    private val mutableState = MutableLiveData<NewTransactionState>()

    val viewStateLD: LiveData<NewTransactionState>
        get() = mutableState

    init {
        // The work runs on viewModelScope, so it is cancelled if the view model is cleared before
        // the state is published.
        viewModelScope.launch {
            notificationHelper.hideNotification(111)

            // The raw amount goes through fromSatoshiToSelleTix and then to Double, and that one
            // Double feeds both the crypto text and the fiat multiplication.
            val totalDoubleSelletix = fromSatoshiToSelleTix(transaction.amount).toDouble()

            // The crypto text is the formatted amount followed by the raw currency string, both
            // inserted as arguments of bitcoin_format_balance.
            val totalBtcText = resources.getString(
                    R.string.bitcoin_format_balance,
                    toBtcString(totalDoubleSelletix),
                    transaction.currency)

            // This currency is matched against typeCurrency to pick the rate below, and its
            // titleResourceId supplies the fiat label.
            val fiatCurrency = getCurrentFiatCurrencyUseCase.execute(Unit).currency

            // currency is a string matched to enum names; other values use BTC rates. With no rate
            // for the fiat currency, 0.0 is used, so fiat stays zero.
            val course = when (transaction.currency) {
                CryptoCurrencyEnum.SELLETIX.name -> accountInfoInteractor.exchangeSelletixRates
                CryptoCurrencyEnum.MNBTC.name -> accountInfoInteractor.exchangeMenaRates
                else -> accountInfoInteractor.exchangeBtcRates
            }.find { it.typeCurrency == fiatCurrency }?.exchangeRate ?: 0.0
            // Example: an amount of 0.5 at a rate of 60000.0 gives 30000.0 before toFiatString
            // formats it.
            val balanceFiat = totalDoubleSelletix * course
            // This uses the same pattern as the crypto line, so both texts share one layout, and
            // the fiat label is the currency's localized title rather than a code.
            val balanceFiatText = String.format(
                    resources.getString(R.string.bitcoin_format_balance),
                    toFiatString(balanceFiat), resources.getString(fiatCurrency.titleResourceId))

            // Date expects milliseconds, so timestamp is read as seconds and multiplied by 1000;
            // for example, 2 becomes 2000 ms after the epoch.
            val transactionDateText = dateFormat.format(Date(transaction.timestamp * 1000))
            // The explorer base is chosen by the same string match as the rate list, so any
            // unmatched currency falls back to the last branch.
            val txExplorerBaseUrl = when (transaction.currency) {
                CryptoCurrencyEnum.SELLETIX.name -> "https://russian-explorer.nationalbitcoin.org/tx/"
                CryptoCurrencyEnum.MNBTC.name -> "https://mena-explorer.nationalbitcoin.org/tx/"
                else -> "https://bb-btc.gallelin.com:9130/tx/"
            }
            // The transaction id is appended as-is after the base, which ends in a slash.
            val transactionUrl = txExplorerBaseUrl + transaction.transactionId

            // Assigning value directly, rather than calling postValue, relies on viewModelScope
            // running on the main dispatcher.
            mutableState.value = NewTransactionState(
                    amountInCrypto = totalBtcText,
                    amountInFiat = balanceFiatText,
                    date = transactionDateText,
                    transactionId = transaction.transactionId,
                    transactionUrl = transactionUrl
            )
        }
    }

}
