package session

import kotlinx.coroutines.CompletableDeferred

internal class DeferredCompletionCallback(
    private val deferred: CompletableDeferred<Boolean>
) : (isOk: Boolean) -> Unit {

    /**
     * Only the first call settles the deferred; later results are ignored.
     */
    override fun invoke(isOk: Boolean) {
        deferred.complete(isOk)
    }

}
