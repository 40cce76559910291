/*
 * Carries an error flag plus command-and-uuid pairs; uuids defaults to empty.
 */
package com.gallelin.walletcore.model

data class DeferredWebsocketResultResponse(
    val error: Boolean,
    val uuids: List<UUID> = emptyList()
) {
    data class UUID(
        val command: String,
        val uuid: String
    )
}
