/*
 * Holds commands in two FIFO lists, with high priority served before low, and keeps ids unique
 * across both lists. A fair lock guards the lists and the id set. An unlimited channel holds one
 * token per queued command, so peek and remove suspend until something is queued. Callers peek to
 * get the next command and remove it afterwards, which frees its id for reuse.
 */
package me.solvotix.android.data.bluetooth.protocol.requests

import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import kotlinx.coroutines.channels.Channel

import timber.log.Timber

class RequestsQueue {

    private val highPriorityRequests = LinkedList<ProtocolCommand<*>>()
    private val lowPriorityRequests = LinkedList<ProtocolCommand<*>>()
    private val requestIds = HashSet<Int>()
    private val lock = ReentrantLock(true)
    /**
     * The token count tracks the number of queued commands. add sends one token, and a successful
     * remove keeps the token it took. peek and a failed remove send their token back.
     */
    private val wakeChannel = Channel<Unit>(Channel.UNLIMITED)

    fun add(request: ProtocolCommand<*>): Boolean {
        Timber.i("add(): request=$request")
        lock.withLock {
            // A duplicate id is rejected before either list changes, so no token is sent for it.
            if (!requestIds.add(request.id)) {
                Timber.i("add(): cannot add request to the queue - request with this id already exists")
                return false
            }

            when (request.priority) {
                RequestPriority.HIGH -> highPriorityRequests.add(request)
                RequestPriority.LOW -> lowPriorityRequests.add(request)
            }

            wakeChannel.trySend(Unit)
            Timber.d("add(): added")
        }
        return true
    }

    suspend fun peek(): ProtocolCommand<*> {
        Timber.d("peek()")
        wakeChannel.receive()
        return lock.withLock {
            val request = if (highPriorityRequests.isNotEmpty()) {
                highPriorityRequests.peek()
            } else {
                lowPriorityRequests.peek()
            }
            wakeChannel.trySend(Unit)
            Timber.i("peek(): request=$request")
            request
        }
    }

    suspend fun remove(request: ProtocolCommand<*>): Boolean {
        Timber.i("remove(): request=$request")
        wakeChannel.receive()
        return lock.withLock {
            val removed = when (request.priority) {
                RequestPriority.HIGH -> highPriorityRequests.remove(request)
                RequestPriority.LOW -> lowPriorityRequests.remove(request)
            }
            if (removed) {
                requestIds.remove(request.id)
            } else {
                wakeChannel.trySend(Unit)
            }
            Timber.i("remove(): $removed")
            removed
        }
    }
}
