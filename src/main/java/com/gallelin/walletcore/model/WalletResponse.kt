/*
 * Generic reply envelope with a completion flag, the error, the method name, optional request and
 * result UUIDs, and a result of covariant type T.
 */
package com.gallelin.walletcore.model

data class WalletResponse<out T>(val complete: Boolean,
                                 val error: WalletError,
                                 val method: String,
                                 val request_uuid: String?,
                                 val result_uuid: String?,
                                 val result: T)
