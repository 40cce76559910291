/*
 * Turns prerequisites success into a plain callback. It logs, then clears the view model's
 * isWorking flag before running onSuccess.
 */
package me.solvotix.android.base.util

import timber.log.Timber

class PrerequisitesSuccessAction (
    private val viewModel: BasePermissionsViewModel,
    private val onSuccess: ()->Unit
): Function0<Unit> {
    override fun invoke() {
        Timber.d("locationGetter.getPrerequisites()")
        viewModel.isWorking = false
        onSuccess.invoke()
    }
}
