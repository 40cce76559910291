/*
 * Holds a created account's accountId and derivationIndex as two plain Ints.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

@Keep
data class WalletCreateAccountInfoResponse(
    val accountId: Int,
    val derivationIndex: Int,
)
