/*
 * Serializes Bluetooth sends: each send call queues a message into an actor running on the given
 * dispatcher, which calls sendAction for one message at a time in the order queued. Callers get a
 * CompletableDeferred that completes with sendAction's result, or with false if the message could
 * not be queued; close stops new messages from being accepted.
 */
package me.solvotix.android.data.bluetooth.server

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

@ObsoleteCoroutinesApi
class ServerSender (
    private val sendAction: suspend (BluetoothDevice, ByteArray) -> Boolean,
    ui: CoroutineDispatcher
) {
    // sync sends to messages ordering
    private val sendChannel = GlobalScope.actor<SendMessage>(
        context = ui,
        capacity = Channel.UNLIMITED
    ) {
        // The next message is taken only after the previous sendAction returns, so sends never
        // overlap.
        for (msg in this.channel) {
            val sendResult = sendAction(msg.device, msg.data)
            msg.deferred.complete(sendResult)
        }
    }

    fun close() {
        sendChannel.close()
    }

    @ExperimentalCoroutinesApi
    fun send(device: BluetoothDevice, data: ByteArray): CompletableDeferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        val queued = sendChannel.trySend(
            SendMessage(
                device,
                data,
                deferred
            )
        ).isSuccess
        // trySend fails once close has been called, so the caller still gets a completed result of
        // false.
        if (!queued) deferred.complete(false)
        return deferred
    }

    private class SendMessage(
        val device: BluetoothDevice,
        val data: ByteArray,
        val deferred: CompletableDeferred<Boolean>
    )
}
