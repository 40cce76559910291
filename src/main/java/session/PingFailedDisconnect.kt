/*
 * Adds a breadcrumb to the holder's analytics, then disconnects the holder's session, so the log
 * entry comes first.
 */
package session

import me.solvotix.android.data.xmpp.OpenFireSessionHolder

class PingFailedDisconnect(
    private val holder: OpenFireSessionHolder
) {
    suspend fun perform() {
        holder.sentryAnalytics.addBreadcrumbs("pingFailed(): disconnecting")
        holder.disconnect()
    }
}
