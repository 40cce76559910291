package com.gallelin.walletcore

/**
 * The fields every reply in the core's poll stream carries. WalletResponseDeserializer picks the
 * subtype from method.
 */
abstract class BasicWalletResponse {
    abstract val complete: Boolean
    abstract val error: WalletError
    abstract val method: String
    abstract val request_uuid: String?
    abstract val result_uuid: String?
}
