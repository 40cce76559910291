/*
 * A continuation object that stores a resume result and then calls downloadAvatar again on the
 * same use case, passing itself as the continuation.
 */
package app.profile.async

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.solvotix.android.domain.usecase.DownloadAndSaveProfileFromServerUseCase

class DownloadAvatarContinuation(
    val useCase: DownloadAndSaveProfileFromServerUseCase,
    completion: Continuation<String?>?
) : ContinuationImpl(completion) {
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, so the stored state value stays
        // readable through a mask.
        this.label = this.label or Integer.MIN_VALUE
        // Calls back in with all three ordinary arguments null. Only this continuation carries the
        // state.
        return useCase.downloadAvatar(null, null, null, this)
    }
}
