/*
 * Keeps the state of a suspended AllMessagesInteractor.loadNextPageInternal call between
 * resumptions: the list, the cursor, the page index and the last result. invokeSuspend stores the
 * result, sets the sign bit of stateBits and re-enters loadNextPageInternal with 0, null and this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.conversation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.solvotix.android.presentation.messaging.conversation.AllMessagesInteractor

class LoadNextPageContinuation(
    val interactor: AllMessagesInteractor,
    completion: Continuation<Unit>
) : ContinuationImpl(completion as Continuation<Any?>) {

    var pageList: Any? = null

    var pageCursor: Any? = null

    var pageIndex = 0

    var suspendResult: Any? = null

    var stateBits = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        stateBits = stateBits or Int.MIN_VALUE
        return interactor.loadNextPageInternal(0, null, this)
    }
}
