/*
 * Runs posted lambdas one at a time, in posting order, on the given dispatcher, through an actor
 * with an unlimited mailbox. close cancels the supervisor job, which stops the actor, and post
 * returns early once that job has completed.
 */
package me.solvotix.android.base.util.bluetooth

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

/**
 * Posts actions on a specific dispatcher
 */
class CallbackHandler(ui: CoroutineDispatcher) {

    private val job: CompletableJob = SupervisorJob()

    private val channel: SendChannel<CallbackMessage>

    init {
        channel = GlobalScope.actor(ui + job, Channel.UNLIMITED) {
            for (message in channel) {
                message.action()
            }
        }
    }

    fun close() {
        job.cancel()
    }

    fun post(action: () -> Unit) {
        if (job.isCompleted) return
        // The result of trySend is ignored, so an action sent after the actor has closed is
        // silently dropped.
        channel.trySend(CallbackMessage(action = action))
    }

    class CallbackMessage(val action: () -> Unit)
}
