/*
 * Holds a wallet reply that carries an estimated fee result, plus the status fields it overrides
 * from BasicWalletResponse.
 */
package com.gallelin.walletcore

import com.gallelin.walletcore.model.response.EstimatedFeeResponse
import kotlinx.serialization.Serializable

/**
 * When decoding, the two uuid fields default to null if they are missing from the input.
 */
@Serializable
data class GetMinerFeeResponse(
    override val complete: Boolean,
    override val error: WalletError,
    override val method: String,
    override val request_uuid: String? = null,
    override val result_uuid: String? = null,
    val result: EstimatedFeeResponse
) : BasicWalletResponse()
