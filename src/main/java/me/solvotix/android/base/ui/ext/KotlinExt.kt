package me.solvotix.android.base.ui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow

/**
 * Returns a value if the [Deferred] completes during the [timeoutMillis] or
 * returns a [defaultValue]
 *
 * @param timeoutMillis Timeout to await for a value
 * @param defaultValue Value that will be returned if timeout is reached
 *
 * @return Value received or default
 */
suspend fun <T> Deferred<T>.await(
    timeoutMillis: Long,
    defaultValue: T
): T {
    // A null result also yields defaultValue, since null is the timeout signal. A timeout leaves
    // the Deferred running.
    return withTimeoutOrNull(timeoutMillis) {
        await()
    } ?: defaultValue
}

/**
 * A way to wrap function invocations and make them happen after a certain delay.
 * A pending invocation is cancelled when a new one happens before its delay has passed,
 * so only the latest one happens.
 * By default the invocation happens after 100ms.
 *
 * @param delayMillis The delay before action will happen
 * @param scope The coroutine scope in which the delayed invocation should happen
 * @param action The actual action itself that should happen
 *
 * @return A bound function that will be invoked with parameters
 */
fun <T> debouncedJob(
    delayMillis: Long = 100L,
    scope: CoroutineScope,
    action: (T) -> Unit
): (T) -> Unit {
    // Captured per returned function, so separate debouncedJob calls never share this pending job.
    var job: Job? = null

    return {
        // Only the latest argument survives. With a 100ms delay, calls at 0ms and 50ms run action
        // once, at 150ms, with the second argument.
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            action(it)
        }
    }
}

/**
 * Lazy initialize a value
 */
inline fun <T> fLazy(noinline initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Collects this [Flow] with [action] in the [owner]'s lifecycleScope
 * while its lifecycle is at least in [minActiveState]
 */
fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend CoroutineScope.(T) -> Unit
): Job {
    return owner.lifecycleScope.launch {
        // Collection stops below minActiveState and restarts from scratch on return. Cancel the
        // returned Job to end it.
        owner.repeatOnLifecycle(minActiveState) {
            collect { action(it) }
        }
    }
}
