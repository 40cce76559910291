/*
 * Keeps the state of a suspended ProfilesCheckerImpl.checkHandshakes call between resumptions.
 * invokeSuspend stores the result in a field and re-enters checkHandshakes with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.brivivio

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.solvotix.android.base.util.xmpp.ProfilesCheckerImpl

class CheckHandshakesContinuation(
    val checker: ProfilesCheckerImpl,
    completion: Continuation<Unit>
) : ContinuationImpl(completion as Continuation<Any?>) {

    var handshakeList: Any? = null

    var handshakeIterator: Any? = null

    var suspendResult: Any? = null

    var stateBits = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so a stateBits of
        // 1 becomes -2147483647.
        stateBits = stateBits or Int.MIN_VALUE
        return checker.checkHandshakes(this)
    }
}
