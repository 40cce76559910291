/*
 * Parcelable record of one incoming transaction, sent as the navigation argument for the
 * new-transaction screen.
 */
package me.solvotix.android.presentation.zalnenia.wallet.newtransaction

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class IncomingTransaction(
    val transactionId: String,
    val fee: Long,
    val amount: Long,
    val timestamp: Long,
    val currency: String
) : Parcelable
