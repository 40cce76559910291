package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Invokes [function] with [cause]. If [function] throws another exception, [cause] is added to it
 * as a suppressed exception before it is rethrown.
 */
public suspend fun <T> FlowCollector<T>.invokeWithCause(
    function: suspend FlowCollector<T>.(Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        function(cause)
    } catch (e: Throwable) {
        // A throwable cannot suppress itself, so skip this when the function rethrows cause
        // itself.
        if (cause != null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
