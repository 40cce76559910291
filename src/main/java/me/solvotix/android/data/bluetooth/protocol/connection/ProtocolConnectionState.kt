/*
 * Connection stages ranked by numeric code.
 */
package me.solvotix.android.data.bluetooth.protocol.connection

enum class ProtocolConnectionState(val code: Int) {

    CONNECTING(1),
    CONNECTED(2),
    AUTHORIZED(3),
    DISCONNECTING(4),
    DISCONNECTED(5);

    /**
     * Compares codes only, so DISCONNECTED.atLeast(AUTHORIZED) is true because 5 >= 3.
     */
    fun atLeast(otherState: ProtocolConnectionState): Boolean {
        return this.code >= otherState.code
    }
}
