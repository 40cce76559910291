/*
 * Adapts a Boolean callback to a CompletableDeferred, so a coroutine can await the first reported
 * result.
 */
package session

import kotlinx.coroutines.CompletableDeferred

internal class DeferredCompletionCallback(
    private val deferred: CompletableDeferred<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(isOk: Boolean) {
        // Only the first call takes effect, because later complete calls on an already completed
        // deferred return false and change nothing.
        deferred.complete(isOk)
    }

}
