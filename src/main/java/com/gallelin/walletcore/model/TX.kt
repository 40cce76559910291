/*
 * Serializable transaction record holding block time, fees as a String, an id, and a list of
 * Address entries.
 */
package com.gallelin.walletcore.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TX(
        var blockTime: Long,
        var fees: String,
        var txid: String,
        var vout: List<Address>
)
