/*
 * A zero-argument function that, when invoked, runs DebugProbesImpl's weak-reference queue
 * cleaning loop until interrupted.
 */
package coroutine.debug.frames

import kotlinx.coroutines.debug.internal.DebugProbesImpl

object WeakRefCleanerLambda : () -> Unit {
    override fun invoke() = DebugProbesImpl.runWeakRefQueueCleaningLoopUntilInterrupted()
}
