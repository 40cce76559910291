/*
 * Serializable pairing of an optional address string with an optional TX; either may be null.
 */
package com.gallelin.walletcore.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TxData (
        var address: String?,
        var tx: TX?
)
