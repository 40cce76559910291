/*
 * Holds a wallet response whose result is transaction info, along with the status fields it
 * overrides from BasicWalletResponse.
 */
package com.gallelin.walletcore

import com.gallelin.walletcore.model.response.WalletTransactionInfoResponse

import kotlinx.serialization.Serializable

/**
 * Only the two uuid fields have defaults, so decoding may omit them but requires result and the
 * other fields.
 */
@Serializable
data class TransactionsWalletResponse (
    override val complete: Boolean,
    override val error: WalletError,
    override val method: String,
    override val request_uuid: String? = null,
    override val result_uuid: String? = null,
    val result: WalletTransactionInfoResponse
): BasicWalletResponse()
