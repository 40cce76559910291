/*
 * start records the callbacks and the optional fragment, and checkPrerequisites then moves through
 * the steps. It is entered again from the Play Services success listener, from onActivityResult
 * and from onRequestPermissionsResult, and each run ends in either successCallback or fail, both
 * of which clear isWorking and the fragment. While a run is active, further getPrerequisites calls
 * are ignored.
 */
package me.solvotix.android.data.location

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import me.solvotix.android.base.extensions.LOCATION_PERMISSION
import me.solvotix.android.base.extensions.hasLocationPermissions
import timber.log.Timber

/**
 * Checks, in order, Play Services (asking the user to install or update them) and the location
 * permission (asking for it once per run). The screen must forward its results to
 * onActivityResult and onRequestPermissionsResult.
 */
class LocationPrerequisitesGetter(
    private val context: Context,
    private val playServicesRequestCode: Int,
    private val locationRequestCode: Int
) {

    enum class Error { PLAY_SERVICES_CHECK_FAILED, LOCATION_PERMISSIONS_GRANTING_FAILED }

    /**
     * True from start until success or failure; the result handlers ignore results that arrive
     * while it is false.
     */
    var isWorking: Boolean = false

    lateinit var failureCallback: (Error) -> Unit
    private lateinit var successCallback: () -> Unit

    /**
     * Keeps the permission dialog to one showing per run: a second check still without permission
     * fails instead of asking again.
     */
    private var locationRequested = false
    private var fragment: Fragment? = null

    fun getPrerequisites(activity: Activity, onSuccess: () -> Unit, onFailure: (Error) -> Unit) {
        // start returns null when a run is already active, so the elvis return skips the check.
        start(null, onSuccess, onFailure) ?: return
        checkPrerequisites(activity, true)
    }

    fun getPrerequisites(fragment: Fragment, onSuccess: () -> Unit, onFailure: (Error) -> Unit) {
        start(fragment, onSuccess, onFailure) ?: return
        checkPrerequisites(fragment.requireActivity(), true)
    }

    private fun start(fragment: Fragment?, onSuccess: () -> Unit, onFailure: (Error) -> Unit): Unit? {
        if (isWorking) return null
        isWorking = true
        locationRequested = false
        this.fragment = fragment
        successCallback = onSuccess
        failureCallback = onFailure
        return Unit
    }

    /**
     * checkPlayServices is false once Play Services were made available in this run.
     */
    fun checkPrerequisites(activity: Activity, checkPlayServices: Boolean) {
        if (checkPlayServices) {
            val availability = GoogleApiAvailability.getInstance()
            if (availability.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
                // Shows the system's install or update flow; on success the check runs again with
                // checkPlayServices false, so the Play Services step is not repeated.
                availability.makeGooglePlayServicesAvailable(activity)
                    .addOnSuccessListener { checkPrerequisites(activity, false) }
                    .addOnFailureListener {
                        Timber.w(it, "Play Services not available")
                        fail(Error.PLAY_SERVICES_CHECK_FAILED)
                    }
                return
            }
        }
        if (!context.hasLocationPermissions()) {
            if (!locationRequested) {
                locationRequested = true
                val currentFragment = fragment
                // Asking through the fragment sends the answer to the fragment's
                // onRequestPermissionsResult rather than the activity's.
                if (currentFragment != null) requestPermissions(currentFragment)
                else ActivityCompat.requestPermissions(activity, PERMISSIONS, locationRequestCode)
            } else {
                fail(Error.LOCATION_PERMISSIONS_GRANTING_FAILED)
            }
            return
        }
        // isWorking and the fragment are cleared before the callback, so the callback can start a
        // new run.
        isWorking = false
        fragment = null
        successCallback()
    }

    private fun fail(error: Error) {
        isWorking = false
        fragment = null
        failureCallback(error)
    }

    fun requestPermissions(fragment: Fragment) {
        @Suppress("DEPRECATION")
        fragment.requestPermissions(PERMISSIONS, locationRequestCode)
    }

    /**
     * @return true if the result is for this object.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int): Boolean {
        val mine = isWorking && requestCode == playServicesRequestCode
        // A result other than RESULT_OK passes true and checks Play Services again; RESULT_OK goes
        // straight to the permission step.
        if (mine) checkPrerequisites(activity, resultCode != Activity.RESULT_OK)
        return mine
    }

    /**
     * @return true if the grant is for this object.
     */
    fun onRequestPermissionsResult(fragment: Fragment, requestCode: Int, grantResults: IntArray): Boolean {
        // The location request code is claimed even when no run is active; the grant itself is
        // read again from the context by checkPrerequisites.
        if (requestCode != locationRequestCode) return false
        if (isWorking) checkPrerequisites(fragment.requireActivity(), false)
        return true
    }

    companion object {
        /**
         * The fine permission from LOCATION_PERMISSION together with the coarse one.
         */
        private val PERMISSIONS = arrayOf(LOCATION_PERMISSION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
