/*
 * Request body pairing a page number with an account index serialized as account_index.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class TransactionsInfoRequest(
    @SerializedName("account_index")
    val index : Int,
    val page : Int
)
