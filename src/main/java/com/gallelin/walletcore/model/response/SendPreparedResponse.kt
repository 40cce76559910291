/*
 * Wraps a single SentTransaction and is serializable through kotlinx.serialization.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SendPreparedResponse(
    val transaction: SentTransaction
)
