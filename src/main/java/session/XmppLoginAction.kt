/*
 * Performs a Smack username and password login and wraps the outcome in a Result.
 */
package session

import kotlinx.coroutines.CoroutineScope
import org.jivesoftware.smack.tcp.XMPPTCPConnection

internal class XmppLoginAction(
    private val connection: XMPPTCPConnection,
    private val username: String,
    private val password: String
) {

    /**
     * Declared as a CoroutineScope extension, so it is called from inside a scope; login errors
     * come back as Result.failure instead of being thrown.
     */
    suspend operator fun CoroutineScope.invoke(): Result<Unit> {
        return runCatching {
            connection.login(username, password)
        }
    }

}
