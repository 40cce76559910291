/*
 * Drains the connection's request queue one fragment at a time over the Bluetooth link, working
 * only on the current head command. The fragmentator keeps each command's fragment position, so a
 * command stays at the head until its last fragment is sent. It is then removed from the queue and
 * the fragmentator and reported through onCommandSent. After each yield, a true result from
 * checkRemoveCanceledSending restarts the loop with whatever command is then at the head.
 */
package bluetooth.protocol.io

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import me.solvotix.android.data.bluetooth.protocol.connection.BTProtocolConnection
import timber.log.Timber

class SendQueueLambda(private val connection: BTProtocolConnection) {
    // Sends queued commands fragment by fragment while the scope is active.
    suspend fun CoroutineScope.handleSendQueue() {
        while (isActive) {
            yield()
            val command = connection.requestsQueue.peek()
            if (connection.checkRemoveCanceledSending(command)) continue

            val fragmentator = connection.fragmentator
            val fragment = fragmentator.getFragment(command, connection.btConnection.packetSize)

            yield()
            if (connection.checkRemoveCanceledSending(command)) continue

            // Resends the same fragment, yielding between tries, until the send succeeds or
            // checkCanceledSending returns true; only a successful send notifies the timeout
            // handler.
            while (true) {
                val sent = connection.btConnection.send(fragment.toByteArray())
                if (!sent && !connection.checkCanceledSending(command)) {
                    yield()
                    continue
                }
                if (sent) {
                    Timber.i("Instance ${hashCode()} handleSendQueue(): sent fragment of request: id=${command.id}")
                    connection.timeoutHandler.onCommandFragmentSent(command.id)
                }
                break
            }

            yield()
            if (connection.checkRemoveCanceledSending(command)) continue

            if (fragmentator.isLastFragment(command)) {
                Timber.i("Instance ${hashCode()} handleSendQueue(): request successful: id=${command.id}")
                connection.requestsQueue.remove(command)
                fragmentator.remove(command)
                connection.onCommandSent(command, true)
            } else if (!fragmentator.moveToNextFragment(command)) {
                throw IllegalStateException("Failed to move to next request fragment")
            }
        }
    }
}
