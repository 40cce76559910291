/*
 * Serializable error details; setMasterSeed throws using code and description whenever error is
 * true.
 */
package com.gallelin.walletcore

import kotlinx.serialization.Serializable

@Serializable
data class WalletError(
        val code: String,
        val description: String,
        val error: Boolean
)
