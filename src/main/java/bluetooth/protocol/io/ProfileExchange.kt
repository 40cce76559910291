/*
 * Tracks a two-way profile exchange on a connection and reports whether each direction succeeded.
 * A request tracker is added as a listener. Two async jobs in the caller's scope chain its
 * deferred steps into a fetched result and a sent result. These results complete the connection's
 * flags, and then the tracker is removed.
 */
package bluetooth.protocol.io

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import me.solvotix.android.base.ui.ext.await
import me.solvotix.android.data.bluetooth.protocol.connection.BTProtocolConnection

class ProfileExchange(
    private val connection: BTProtocolConnection,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val requestTracker = BTProtocolConnection.RequestTypeTracker()
        connection.listeners += requestTracker

        // The avatar step is optional: if it does not start within the timeout, the exchange still succeeds.
        val profileFetchedDeferred = coroutineScope.async {
            // Only the opening waits carry the 20-second limit. Once a step has started, its
            // response or done signal is awaited without a limit.
            requestTracker.profileDeferred.await(20_000L, false) &&
                requestTracker.profileResponseDeferred.await() &&
                (!requestTracker.avatarDeferred.await(20_000L, false) ||
                    requestTracker.avatarResponseDeferred.await())
        }
        val profileSentDeferred = coroutineScope.async {
            requestTracker.profileRequestDeferred.await(20_000L, false) &&
                requestTracker.profileDoneDeferred.await() &&
                (!requestTracker.avatarRequestDeferred.await(20_000L, false) ||
                    requestTracker.avatarFileDeferred.await())
        }
        // The sent flag is completed only after the fetched result is available, even if sending
        // finished first.
        connection.profileFetched.complete(profileFetchedDeferred.await())
        connection.profileSent.complete(profileSentDeferred.await())
        connection.listeners -= requestTracker
    }
}
