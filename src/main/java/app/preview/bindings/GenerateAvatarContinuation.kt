/*
 * Holds the state of a suspended generateAvatar call across suspension points; when resumed, it
 * records the result and calls the view model again.
 */
package app.preview.bindings

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewModel

// Resumes the suspended EditSolvotixViewModel.generateAvatar call.
class GenerateAvatarContinuation(val viewModel: EditSolvotixViewModel,
                                 continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Both arguments are null and this continuation is passed, so the call is resumed rather
        // than started with new inputs.
        return viewModel.generateAvatar(null, null, this)
    }
}
