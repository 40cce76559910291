/*
 * Serializable response envelope holding a completion flag, a WalletError, the method name and
 * optional request and result UUIDs.
 */
package com.gallelin.walletcore

import kotlinx.serialization.Serializable

@Serializable
data class UpdateAccountResponse(
        override val complete: Boolean,
        override val error: WalletError,
        override val method: String,
        override val request_uuid: String? = null,
        override val result_uuid: String? = null,
) : BasicWalletResponse()
