/*
 * Retry callback that re-enters the fragment's permission-granted path when invoked.
 */
package me.solvotix.android.presentation.whosaround

class WhosAroundRetryAction(private val fragment: WhosAroundFragment) : () -> Unit {
    override fun invoke() {
        fragment.onLocationPermissionGranted()
    }
}
