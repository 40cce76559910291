@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lannerex.list.search

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchViewModel

/**
 * Holds displayChat's state between suspensions; each resume calls displayChat again with this
 * object.
 */
class DisplayChatContinuation(
    private val model: SolvotixSearchViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var result: Any? = null
    /**
     * Records where displayChat resumes; displayChat reads and updates it.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored for displayChat to read on re-entry, because the call below passes null in its
        // place.
        this.result = result
        // Sets the sign bit so displayChat resumes from its saved state
        label = label or Int.MIN_VALUE
        // A suspend function reference is invoked with an explicit continuation as its last argument
        @Suppress("UNCHECKED_CAST")
        return (model::displayChat as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
