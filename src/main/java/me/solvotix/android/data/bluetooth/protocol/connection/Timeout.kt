/*
 * Per-request timeouts carry their request ID, while the connection send and authorize timeouts
 * are singletons.
 */
package me.solvotix.android.data.bluetooth.protocol.connection

sealed class Timeout {

    class RequestResponseTimeout(val requestId: Int) : Timeout()
    class CommandSendTimeout(val requestId: Int) : Timeout()
    class CommandReceiveTimeout(val requestId: Int) : Timeout()
    object ConnectionSendTimeout : Timeout()
    object ConnectionAuthorizeTimeout : Timeout()
}
