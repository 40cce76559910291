/*
 * Holds the state of a suspended MessagesInteractor.loadNextPageInternal call and carries
 * conversation and page fields that it never sets itself. On resume it stores the result value,
 * sets the label flag and re-enters loadNextPageInternal with null for its argument and itself as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package messaging.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.solvotix.android.domain.usecase.messaging.interactor.MessagesInteractor

class LoadNextPageContinuation(
    val interactor: MessagesInteractor,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var conversation: Any? = null
    var page: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the sign bit marks the continuation as resumed
        this.label = label or Int.MIN_VALUE
        return (MessagesInteractor::loadNextPageInternal as (MessagesInteractor, Any?, Continuation<Any?>) -> Any?)(interactor, null, this)
    }
}
