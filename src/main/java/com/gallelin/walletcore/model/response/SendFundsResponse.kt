/*
 * Holds a send-funds result as a nullable list of entries, each carrying one uuid string.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

@Keep
data class SendFundsResponse(
    val uuids: List<BroadcastInfo>?,
) {
    @Keep
    data class BroadcastInfo(
        val uuid: String
    )
}
