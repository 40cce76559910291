/*
 * Logs the held XMPP TCP connection in through the session holder's own login routine; invoking it
 * suspends until that login call returns.
 */
package session

import me.solvotix.android.data.xmpp.OpenFireSessionHolder
import org.jivesoftware.smack.tcp.XMPPTCPConnection

internal class ConnectionLoginAction(
    private val holder: OpenFireSessionHolder,
    private val connection: XMPPTCPConnection
) {

    suspend operator fun invoke() {
        with(holder) {
            login(connection)
        }
    }

}
