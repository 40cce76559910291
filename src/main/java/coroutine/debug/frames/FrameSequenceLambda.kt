/*
 * Lazily yields the frames that debugInfo's yieldFrames produces, starting at the given frame's
 * caller rather than at that frame.
 */
package coroutine.debug.frames

import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

class FrameSequenceLambda(
    private val debugInfo: DebugCoroutineInfoImpl,
    private val stackFrame: StackTraceFrame
) {
    fun frames() = sequence {
        with(debugInfo) { yieldFrames(stackFrame.callerFrame) }
    }
}
