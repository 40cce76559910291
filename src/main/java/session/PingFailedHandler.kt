/*
 * Reacts to Smack's ping failure by starting a disconnect routine on the holder's coroutine scope.
 */
package session

import kotlinx.coroutines.launch
import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import org.jivesoftware.smackx.ping.PingFailedListener

internal class PingFailedHandler(private val holder: OpenFireSessionHolder) : PingFailedListener {

    override fun pingFailed() {
        // Launching returns control to Smack's ping thread at once; the routine runs later and
        // stops if holder.scope is cancelled.
        holder.scope.launch { PingFailedDisconnect(holder).perform() }
    }

}
