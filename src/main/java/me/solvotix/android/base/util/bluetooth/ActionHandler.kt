/*
 * Serialises calls to a suspend action. handle queues each value into an unbounded actor channel,
 * and a single coroutine on the given dispatcher runs action for one value at a time, in send
 * order.
 */
package me.solvotix.android.base.util.bluetooth

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class ActionHandler<T>(
    dispatcher: CoroutineDispatcher,
    private val action: suspend (T) -> Unit
) {
    private val channel: SendChannel<ActionMessage<T>> =
        GlobalScope.actor(dispatcher, Channel.UNLIMITED) {
            for (m in channel) {
                action(m.value)
            }
        }

    fun close() {
        channel.close()
    }

    fun handle(m: T) {
        // trySend on an unlimited channel fails only after close, and the result is discarded, so
        // values handed in after close are dropped.
        channel.trySend(ActionMessage(m)).isSuccess
    }

    class ActionMessage<T>(val value: T)
}
