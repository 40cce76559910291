/*
 * A continuation for LoadProfileViaBTUseCase.loadProfile. On resume it records the incoming
 * result, marks label and calls loadProfile again with itself, holding five spare slots for
 * carried values.
 */
package app.profile.async

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.solvotix.android.domain.usecase.LoadProfileViaBTUseCase

class LoadProfileContinuation(
    val useCase: LoadProfileViaBTUseCase,
    completion: Continuation<Boolean?>?
) : ContinuationImpl(completion) {
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var spilledThird: Any? = null
    var spilledFourth: Any? = null
    var spilledFifth: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so repeated resumes leave label
        // unchanged after the first.
        this.label = this.label or Integer.MIN_VALUE
        // Both ordinary arguments are null, so loadProfile has to rebuild them from this object.
        return useCase.loadProfile(null, null, this)
    }
}
