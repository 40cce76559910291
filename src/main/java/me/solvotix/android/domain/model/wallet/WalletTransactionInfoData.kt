/*
 * Holds one wallet transaction as a parcelable value with its id, time, amount, fee and addresses;
 * it defaults to incoming, and its rate data stays mutable.
 */
package me.solvotix.android.domain.model.wallet

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class WalletTransactionInfoData(
    val transactionId: String,
    val timestamp: Long,
    val sumTransaction: Long,
    val transactionFee: Long,
    val addresses: List<Address>,
    val incoming: Boolean = true,
    var courseCurrencyData: CourseCurrencyData? = null,
    val cryptoCurrency: CryptoCurrencyEnum? = null
) : Parcelable
