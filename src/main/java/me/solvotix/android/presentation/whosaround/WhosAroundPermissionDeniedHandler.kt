/*
 * Adapts a location-prerequisites error callback into the fragment's permission-denied handler,
 * ignoring which error arrived.
 */
package me.solvotix.android.presentation.whosaround

import me.solvotix.android.data.location.LocationPrerequisitesGetter

class WhosAroundPermissionDeniedHandler(
        private val fragment: WhosAroundFragment
) : (LocationPrerequisitesGetter.Error) -> Unit {

    override fun invoke(error: LocationPrerequisitesGetter.Error) {
        fragment.onLocationPermissionDenied()
    }
}
