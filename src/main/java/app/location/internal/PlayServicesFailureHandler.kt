/*
 * Runs when the Play Services check dialog closes: it marks the prerequisites getter idle, then
 * reports the Play Services check failure to its failure callback.
 */
package app.location.internal

import android.content.DialogInterface
import me.solvotix.android.data.location.LocationPrerequisitesGetter

class PlayServicesFailureHandler(
    val getter: LocationPrerequisitesGetter
) : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        // The flag is cleared before the callback runs, so the callback sees the getter as idle.
        getter.isWorking = false
        getter.failureCallback(LocationPrerequisitesGetter.Error.PLAY_SERVICES_CHECK_FAILED)
    }
}
