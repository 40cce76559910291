/*
 * Carries a master seed's id, mnemonic and passphrase from JSON, where only the passphrase may be
 * null.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetMasterSeedResponse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("mnemonic")
        val mnemonic: String,
        @SerializedName("passphrase")
        val passphrase: String?
)
