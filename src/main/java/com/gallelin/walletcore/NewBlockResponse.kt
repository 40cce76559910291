/*
 * Carries a wallet response whose result is a NewBlock, alongside the fields it overrides from
 * BasicWalletResponse.
 */
package com.gallelin.walletcore

import com.gallelin.walletcore.model.NewBlock
import kotlinx.serialization.Serializable

/**
 * The two UUID fields default to null, so a response without them still builds.
 */
@Serializable
data class NewBlockResponse(
    override val complete: Boolean,
    override val error: WalletError,
    override val method: String,
    override val request_uuid: String? = null,
    override val result_uuid: String? = null,
    val result: NewBlock
) : BasicWalletResponse()
