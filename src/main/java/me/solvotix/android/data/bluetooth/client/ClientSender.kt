/*
 * Queues outgoing packets so they are sent one at a time, in the order send() was called. Each
 * call returns a deferred that is completed with the result of sendAction.
 */
package me.solvotix.android.data.bluetooth.client

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

/**
 * Отправщик пакетов
 * Нужен для корректной отправки пакетов в исходящем порядке
 */
@ObsoleteCoroutinesApi
class ClientSender(private val sendAction: suspend (ByteArray) -> Boolean,
                   ui: CoroutineDispatcher) {

    /**
     * The actor runs on the given dispatcher and handles one message at a time. Its buffer is
     * UNLIMITED, so trySend only fails after close(), never because the queue is full.
     */
    private val channel = GlobalScope.actor<SendMessage>(ui, Channel.UNLIMITED) {
        for (msg in channel) {
            // The next packet is not taken until sendAction for this one has returned.
            msg.deferred.complete(sendAction(msg.data))
        }
    }

    fun close() {
        channel.close()
    }

    fun send(data: ByteArray): CompletableDeferred<Boolean> {
        val m = CompletableDeferred<Boolean>()
        // After close() trySend fails, and the returned deferred is completed with false.
        if (channel.trySend(SendMessage(data, m)).isFailure) {
            m.complete(false)
        }
        return m
    }

    class SendMessage(val data: ByteArray, val deferred: CompletableDeferred<Boolean>)
}
