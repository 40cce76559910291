/*
 * Builds one TransactionViewState for a wallet transaction entirely in init and publishes it once
 * through viewStateLD, so the state never changes after construction. Satoshi amounts become
 * crypto strings and, through an exchange rate, fiat strings. The timestamp becomes a date, and
 * links are built for the transaction and each of its addresses from per-currency prefixes. The
 * incoming flag decides both how the fee adjusts the amount and which strings fill the sent and
 * total fields.
 */
package me.solvotix.android.presentation.zalnenia.wallet.transactiondetails

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Date
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.ui.ext.locale
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.presentation.zalnenia.base.round

class TransactionDetailsViewModel(
    resources: Resources,
    transaction: WalletTransactionInfoData,
    courseCurrencyData: CourseCurrencyData,
    cryptoCurrency: String
) : BaseViewModel() {

    private val mutableViewState = MutableLiveData<TransactionViewState>()
    val viewStateLD: LiveData<TransactionViewState> = mutableViewState

    init {

        // The pattern and the locale both come from resources, so the date text follows the app's
        // resource locale.
        val dateFormat = SimpleDateFormat(
            resources.getString(R.string.bitcoin_transaction_details_date_pattern),
            resources.locale
        )

        // Example: sumTransaction 10000 and fee 500 give 10500 for an incoming transaction and
        // 9500 for an outgoing one. This fee-adjusted figure feeds both the crypto and the fiat
        // amount strings.
        val receivedOrSentSatoshi = if (transaction.incoming) {
            transaction.sumTransaction + transaction.transactionFee
        } else {
            transaction.sumTransaction - transaction.transactionFee
        }

        val transactionMoneyAmountCrypto =
            toBtcString(fromSatoshiToSelleTix(receivedOrSentSatoshi))
        val transactionMoneyAmountCryptoWithCurrency =
            resources.getString(
                R.string.bitcoin_format_balance,
                transactionMoneyAmountCrypto,
                cryptoCurrency
            )

        // The rate comes from the transaction's own data, falling back to the passed rate; the
        // currency label comes from the passed courseCurrencyData.
        val transactionMoneyAmountFiat =
            fromSatoshiToSelleTix(receivedOrSentSatoshi) *
                    (transaction.courseCurrencyData?.exchangeRate ?: courseCurrencyData.exchangeRate)
        val transactionMoneyAmountFiatWithCurrency =
            transactionMoneyAmountFiat
                .let(::toFiatString)
                .let {
                    resources.getString(
                        R.string.bitcoin_format_balance,
                        it,
                        resources.getString(courseCurrencyData.typeCurrency.titleResourceId)
                    )
                }

        // Unlike the amount above, this uses sumTransaction as is, with no fee added or taken
        // away.
        val outputNetTransactionMoneyAmountCryptoCurrency =
            toBtcString(fromSatoshiToSelleTix(transaction.sumTransaction))
        val outputNetTransactionMoneyAmountCryptoWithCurrency =
            resources.getString(
                R.string.bitcoin_format_balance,
                outputNetTransactionMoneyAmountCryptoCurrency,
                cryptoCurrency
            )

        val transactionFeeAmountCryptoCurrency =
            fromSatoshiToSelleTix(transaction.transactionFee)
        val transactionFeeAmountCryptoCurrencyWithCurrency =
            resources.getString(
                R.string.bitcoin_format_balance,
                toBtcString(transactionFeeAmountCryptoCurrency),
                cryptoCurrency
            )

        // This uses the same rate fallback as the amount's fiat value, so the two fiat figures
        // below are combined at one rate.
        val transactionFeeAmountFiat =
            (transaction.courseCurrencyData?.exchangeRate ?: courseCurrencyData.exchangeRate) *
                    transactionFeeAmountCryptoCurrency
        val transactionFeeAmountFiatWithCurrency =
            transactionFeeAmountFiat
                .let(::toFiatString)
                .let {
                    String.format(
                        resources.getString(R.string.bitcoin_format_balance),
                        it,
                        resources.getString(courseCurrencyData.typeCurrency.titleResourceId)
                    )
                }

        // cryptoCurrency is matched against the exact enum constant names. Any other string,
        // including one that differs only in case, falls through to the last prefix.
        val transactionUrlPrefix = when {
            cryptoCurrency == CryptoCurrencyEnum.SELLETIX.name -> "https://explorer-one.example/tx/"
            cryptoCurrency == CryptoCurrencyEnum.MNBTC.name -> "https://explorer-two.example/tx/"
            else -> "https://bb-btc.gallelin.com:9130/tx/"
        }

        val transactionUrl = transactionUrlPrefix + transaction.transactionId

        // The timestamp is treated as seconds and scaled to the milliseconds Date expects, e.g.
        // 1700000000 becomes 1700000000000.
        val date = dateFormat.format(
            Date(transaction.timestamp.times(1000L))
        )

        // This uses the same currency selection as the transaction prefix, so the two when blocks
        // must list the same cases.
        val addrUrlPrefix = when {
            cryptoCurrency == CryptoCurrencyEnum.SELLETIX.name ->
                "https://explorer-one.example/address/"
            cryptoCurrency == CryptoCurrencyEnum.MNBTC.name ->
                "https://explorer-two.example/address/"
            else ->
                "https://bb-btc.gallelin.com:9130/address/"
        }

        // This list stays index-aligned with transaction.addresses, which lets a single index pick
        // both an address and its link below.
        val addresses = transaction.addresses.map {
            addrUrlPrefix + it.address
        }

        // Picks the first address whose owned flag is false. If none qualifies the first address
        // is used.
        val ourAddrIndex = transaction.addresses.indexOfFirst { !it.owned }.coerceAtLeast(0)
        // An empty address list still yields index 0 here, and the lookup then throws
        // IndexOutOfBoundsException.
        val ourAddress = transaction.addresses[ourAddrIndex]
        val ourAddrUrl = addresses[ourAddrIndex]

        // Incoming transactions use the amount's fiat value minus the fee's fiat value, and
        // outgoing ones use their sum, rounded before formatting. With the 10000/500 example, both
        // directions come to the fiat value of 10000 satoshi.
        val transactionFeeValue =
            toFiatString((if (transaction.incoming) {
                    transactionMoneyAmountFiat - transactionFeeAmountFiat
                } else {
                    transactionFeeAmountFiat + transactionMoneyAmountFiat
                }).round(3)).let { round ->
                resources.getString(
                    R.string.bitcoin_format_balance,
                    round,
                    resources.getString(courseCurrencyData.typeCurrency.titleResourceId)
                )
            }

        // Incoming transactions show sumTransaction as the sent amount and sum plus fee as the
        // total. Outgoing ones show sum minus fee as sent and sumTransaction as the total, and
        // each fiat field matches its crypto partner.
        val walletDetailsModel = TransactionViewState(
            sentAmountInCrypto = if (transaction.incoming)
                outputNetTransactionMoneyAmountCryptoWithCurrency
            else transactionMoneyAmountCryptoWithCurrency,
            sentAmountInFiat = if (transaction.incoming) transactionFeeValue else
                transactionMoneyAmountFiatWithCurrency,
            feeInCrypto = transactionFeeAmountCryptoCurrencyWithCurrency,
            feeInFiat = transactionFeeAmountFiatWithCurrency,
            sentTotalAmountInCrypto = if (transaction.incoming)
                transactionMoneyAmountCryptoWithCurrency
            else outputNetTransactionMoneyAmountCryptoWithCurrency,
            sentTotalAmountInFiat = if (transaction.incoming)
                transactionMoneyAmountFiatWithCurrency
            else transactionFeeValue,
            date = date,
            transactionId = transaction.transactionId,
            transactionUrl = transactionUrl,
            addressList = transaction.addresses,
            addressUrlList = addresses,
            transactionAddress = ourAddress.address,
            transactionAddressLink = ourAddrUrl,
            incoming = transaction.incoming
        )

        // LiveData.setValue must be called on the main thread, so this ViewModel has to be
        // constructed there.
        mutableViewState.value = walletDetailsModel
    }
}
