/*
 * A callback with no arguments that tells the fragment location permission was granted.
 */
package app.zalnenia.binding

import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment

internal class LocationPermissionGrantedAction(private val fragment: ZalneNiaFragment) : () -> Unit {
    override fun invoke() {
        fragment.onLocationPermissionGranted()
    }
}
