/*
 * Declares what a connection offers callers: its address, client flag, observable state, request
 * IDs, asynchronous request execution and deferred outcomes of sending and fetching the profile.
 */
package me.solvotix.android.data.bluetooth.protocol.connection

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Deferred
import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest

interface ProtocolConnection {
    val address: String
    val isClientConnection: Boolean
    val connectionState: LiveData<ProtocolConnectionState>
    var nickname: String?
    fun generateRequestId(): Int
    fun executeAsync(cmd: ProtocolRequest<*>): Deferred<RequestResult>

    val profileSent: Deferred<Boolean>
    val profileFetched: Deferred<Boolean>
}
