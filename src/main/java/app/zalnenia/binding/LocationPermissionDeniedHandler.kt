/*
 * Used as the error callback for location prerequisites. It ignores the error details and only
 * tells the fragment that location permission was denied.
 */
package app.zalnenia.binding

import me.solvotix.android.data.location.LocationPrerequisitesGetter
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment

internal class LocationPermissionDeniedHandler(private val fragment: ZalneNiaFragment) :
    (LocationPrerequisitesGetter.Error) -> Unit {
    override fun invoke(error: LocationPrerequisitesGetter.Error) {
        fragment.onLocationPermissionDenied()
    }
}
