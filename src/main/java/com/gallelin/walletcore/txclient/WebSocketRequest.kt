/*
 * Base for outgoing WebSocket requests; each subclass supplies its method name.
 */
package com.gallelin.walletcore.txclient

abstract class WebSocketRequest {
    abstract val method: String
}
