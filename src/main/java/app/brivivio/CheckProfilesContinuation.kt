/*
 * Keeps the state of a suspended ProfilesCheckerImpl.checkProfiles call between resumptions: the
 * list, iterator, holder and last result live in fields. invokeSuspend stores the result, sets the
 * sign bit of stateBits and re-enters checkProfiles with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.brivivio

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.solvotix.android.base.util.xmpp.ProfilesCheckerImpl

class CheckProfilesContinuation(
    val checker: ProfilesCheckerImpl,
    completion: Continuation<Unit>
) : ContinuationImpl(completion as Continuation<Any?>) {

    var profileList: Any? = null

    var profileIterator: Any? = null

    var profileHolder: Any? = null

    var suspendResult: Any? = null

    var stateBits = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        stateBits = stateBits or Int.MIN_VALUE
        return checker.checkProfiles(this)
    }
}
