/*
 * Turns a location prerequisites failure into a plain callback. It clears the view model's
 * isWorking flag, runs onFailure and logs, and it ignores the Error value.
 */
package me.solvotix.android.base.util

import me.solvotix.android.data.location.LocationPrerequisitesGetter
import timber.log.Timber

class PrerequisitesFailureAction(
    private val viewModel: BasePermissionsViewModel,
    private val onFailure: () -> Unit
) : Function1<LocationPrerequisitesGetter.Error, Unit> {
    override fun invoke(error: LocationPrerequisitesGetter.Error) {
        viewModel.isWorking = false
        onFailure.invoke()
        Timber.i("Location not available")
    }
}
