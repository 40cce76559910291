/*
 * Wallet response that carries the shared base fields together with a required
 * SendPreparedResponse result, and can be serialized.
 */
package com.gallelin.walletcore

import com.gallelin.walletcore.model.response.SendPreparedResponse
import kotlinx.serialization.Serializable

/**
 * complete, error, method and result have no defaults, so decoding needs them in the input, while
 * missing uuids become null.
 */
@Serializable
data class SendFundsResponse(
    override val complete: Boolean,
    override val error: WalletError,
    override val method: String,
    override val request_uuid: String? = null,
    override val result_uuid: String? = null,
    val result: SendPreparedResponse
) : BasicWalletResponse()
