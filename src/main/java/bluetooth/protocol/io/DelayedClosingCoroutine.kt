/*
 * Waits six seconds, then closes the connection's underlying Bluetooth link; cancelling the
 * coroutine during the delay skips the close.
 */
package bluetooth.protocol.io

import kotlinx.coroutines.delay
import me.solvotix.android.data.bluetooth.protocol.connection.BTProtocolConnection
import timber.log.Timber

class DelayedClosingCoroutine(
    private val connection: BTProtocolConnection,
) {
    suspend operator fun invoke() {
        delay(6000L)
        Timber.d("[LP]Instance ${connection.hashCode()} startDelayedClosing(): close")
        connection.btConnection.close()
    }
}
