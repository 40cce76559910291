/*
 * Pairs a raw json string with a typed object of T.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

@Keep
data class WalletCoreResponse<T>(
    val json: String,
    val obj: T,
)
