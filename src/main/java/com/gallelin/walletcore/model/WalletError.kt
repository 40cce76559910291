/*
 * Holds a code, a description and an error flag; every WalletResponse carries one, because its
 * error field is non-null.
 */
package com.gallelin.walletcore.model

data class WalletError(val code: String, val description: String, val error: Boolean)
