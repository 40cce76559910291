/*
 * Gson maps a JSON accounts list onto these classes, with snake_case keys bound through
 * @SerializedName.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetAccountsResponse(val accounts: List<Account>) {

    /**
     * The balances are nullable, so callers must handle null even though both default to 0.
     */
    @Keep
    data class Account(
        @SerializedName("balance_satoshi")
        val balanceSatoshi: Long? = 0,
        @SerializedName("balance_satoshi_unconfirmed")
        val balanceSatoshiUnconfirmed: Long? = 0,
        @SerializedName("public_key")
        val publicKey: String,
        val label: String,
        val index: Int,
        val archived: Boolean
    )
}
