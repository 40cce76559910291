/*
 * Keeps the state of a suspended AllMessagesInteractor.findAndLoadMessagesForId call between
 * resumptions: the list, the cursor state, the page offset and the last result. invokeSuspend
 * stores the result, sets the sign bit of stateBits and re-enters findAndLoadMessagesForId with
 * 0L, null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.conversation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.solvotix.android.presentation.messaging.conversation.AllMessagesInteractor

class FindAndLoadMessagesContinuation(
    val interactor: AllMessagesInteractor,
    completion: Continuation<Unit>
) : ContinuationImpl(completion as Continuation<Any?>) {

    var messageList: Any? = null

    var cursorState: Any? = null

    var pageOffset = 0L

    var suspendResult: Any? = null

    var stateBits = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        stateBits = stateBits or Int.MIN_VALUE
        return interactor.findAndLoadMessagesForId(0L, null, this)
    }
}
