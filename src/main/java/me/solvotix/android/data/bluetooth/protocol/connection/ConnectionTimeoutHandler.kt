/*
 * Tracks in-flight requests, command sends, command receives and connection-level sends, and
 * reports any that stay inactive longer than a timeout. Callers report progress through the
 * on-callbacks: starts record a timestamp in a SparseArray keyed by request id, fragments refresh
 * that timestamp, and completion removes the entry. start stores the timeout and the callback,
 * then runs checkTimeout on a periodic timer over all the tracked entries. A separate authorize
 * timer raises ConnectionAuthorizeTimeout after the timeout unless onAuthorizeWaitingCompleted or
 * stop cancels it first.
 */
package me.solvotix.android.data.bluetooth.protocol.connection

import android.util.SparseArray
import me.solvotix.android.base.util.Timer

class ConnectionTimeoutHandler(
    private val timer: Timer,
    private val authorizeTimer: Timer
) {

    /**
     * Request ids whose send finished and that now await a response, mapped to when the send
     * completed; the entry is cleared once that response starts or completes.
     */
    private val sentRequestsTime = SparseArray<Long>()
    private val sendCommandTime = SparseArray<Long>()
    private val receiveCommandTime = SparseArray<Long>()
    private var connectionSendTime = 0L
    private var timeoutMillis = 0L
    /**
     * The callback is set only by start, so onAuthorizeWaitingStarted must not be used before
     * start.
     */
    private lateinit var onTimeoutAction: suspend (Timeout) -> Unit

    fun onAuthorizeWaitingCompleted() {
        authorizeTimer.stop()
    }

    fun onAuthorizeWaitingStarted() {
        authorizeTimer.startDelay(
            delayMillis = timeoutMillis,
            action = { onTimeoutAction.invoke(Timeout.ConnectionAuthorizeTimeout) }
        )
    }

    fun onCommandFragmentReceived(requestId: Int) {
        // Only refreshes receives already opened by onCommandReceiveStarted, so a fragment for an
        // unknown id never creates a tracked entry.
        if (receiveCommandTime.indexOfKey(requestId) >= 0) {
            receiveCommandTime.put(requestId, System.currentTimeMillis())
        }
    }

    fun onCommandFragmentSent(requestId: Int) {
        val now = System.currentTimeMillis()
        if (sendCommandTime.indexOfKey(requestId) >= 0) {
            sendCommandTime.put(requestId, now)
        }
        // A connection-level send is active only while this is non-zero, so fragment activity
        // extends that window but never opens one.
        if (connectionSendTime > 0) {
            connectionSendTime = now
        }
    }

    fun onCommandReceiveCompleted(requestId: Int, isResponse: Boolean) {
        if (isResponse) {
            sentRequestsTime.remove(requestId)
        }
        receiveCommandTime.remove(requestId)
    }

    fun onCommandReceiveStarted(requestId: Int, isResponse: Boolean) {
        // An incoming response ends the wait for it, so tracking moves from sentRequestsTime to
        // receiveCommandTime.
        if (isResponse) {
            sentRequestsTime.remove(requestId)
        }
        receiveCommandTime.put(requestId, System.currentTimeMillis())
    }

    fun onCommandSendCompleted(requestId: Int, isFailed: Boolean, expectsResponse: Boolean) {
        val now = System.currentTimeMillis()
        sendCommandTime.remove(requestId)
        if (connectionSendTime > 0) {
            connectionSendTime = now
        }
        // Failed sends and commands that expect no response are not awaited, so they never produce
        // a RequestResponseTimeout.
        if (!isFailed && expectsResponse) {
            sentRequestsTime.put(requestId, now)
        }
    }

    fun onCommandSendStarted(requestId: Int) {
        val now = System.currentTimeMillis()
        sendCommandTime.put(requestId, now)
    }

    fun onConnectionSendCompleted() {
        connectionSendTime = 0L
    }

    fun onConnectionSendStarted() {
        connectionSendTime = System.currentTimeMillis()
    }

    fun start(timeoutMillis: Long, period: Long, onTimeoutAction: suspend (Timeout) -> Unit) {
        this.timeoutMillis = timeoutMillis
        this.onTimeoutAction = onTimeoutAction

        timer.startPeriodic(delayMillis = period) {
            checkTimeout(onTimeoutAction, timeoutMillis)
        }
    }

    // Reports every tracked operation whose last activity is older than the timeout.
    private suspend fun checkTimeout(onTimeoutAction: suspend (Timeout) -> Unit, timeoutMillis: Long) {
        val now = System.currentTimeMillis()
        // Iterates a copy, so the suspend callback can change the live map without disturbing this
        // loop.
        sentRequestsTime.clone().let {
            for (i in 0 until it.size()) {
                // The comparison is strict: with a timeout of 5000 and an entry stamped at 1000, a
                // check at 6000 passes and a check at 6001 reports a timeout.
                if (now - it.valueAt(i) > timeoutMillis) {
                    onTimeoutAction.invoke(Timeout.RequestResponseTimeout(it.keyAt(i)))
                }
            }
        }
        sendCommandTime.clone().let {
            for (i in 0 until it.size()) {
                if (now - it.valueAt(i) > timeoutMillis) {
                    onTimeoutAction.invoke(Timeout.CommandSendTimeout(it.keyAt(i)))
                }
            }
        }
        receiveCommandTime.clone().let {
            for (i in 0 until it.size()) {
                if (now - it.valueAt(i) > timeoutMillis) {
                    onTimeoutAction.invoke(Timeout.CommandReceiveTimeout(it.keyAt(i)))
                }
            }
        }
        // The value is read once so that the zero check and the age check both use the same
        // timestamp; zero means no connection-level send is active.
        val sendTime = connectionSendTime
        if (sendTime != 0L && now - sendTime > timeoutMillis) {
            onTimeoutAction.invoke(Timeout.ConnectionSendTimeout)
        }
    }

    fun stop() {
        timer.stop()
        authorizeTimer.stop()
    }

}
