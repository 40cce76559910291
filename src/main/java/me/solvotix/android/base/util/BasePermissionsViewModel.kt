/*
 * Runs the device prerequisite checks as a chain: Bluetooth first, then location only after the
 * Bluetooth step succeeds. The caller's success and failure callbacks are handed to the location
 * step. isWorking marks a run in progress. While it is set, new requests are ignored, and the
 * host's activity and permission results passed to the two on-methods are forwarded to the
 * getters.
 */
package me.solvotix.android.base.util

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import me.solvotix.android.base.util.bluetooth.BTPrerequisitesGetter
import me.solvotix.android.data.broadcast.LocationPermissionBroadcastManager
import me.solvotix.android.data.location.LocationPrerequisitesGetter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

open class BasePermissionsViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val broadcastManager: LocationPermissionBroadcastManager by inject()
    private val btPrerequisitesGetter: BTPrerequisitesGetter by inject()
    private val locationGetter: LocationPrerequisitesGetter by inject()

    internal var isWorking: Boolean = false

    fun getPrerequisites(activity: Activity, onSuccess: (() -> Unit), onFailure: (() -> Unit)) {
        Timber.d("getPrerequisites() isWorking: $isWorking")

        // Keeps a second chain from starting while one is still pending.
        if (isWorking) return
        isWorking = true

        btPrerequisitesGetter.getPrerequisites(activity, {
                Timber.d("locationGetter.getPrerequisites() 1")
                locationGetter.getPrerequisites(activity, PrerequisitesSuccessAction(this, onSuccess),
                        PrerequisitesFailureAction(this, onFailure))
            }, {
                // A Bluetooth failure ends the run here, so the flag is cleared before the failure
                // is reported.
                isWorking = false
                onFailure()
                Timber.w("BT not available")
            })
    }

    /**
     * Returns true when either getter claims the request code. If neither does, the run counts as
     * finished and the flag is cleared.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int): Boolean {
        if (!isWorking) return false

        if (btPrerequisitesGetter.onActivityResult(activity, requestCode)) return true

        if (locationGetter.onActivityResult(activity, requestCode, resultCode)) return true
        isWorking = false
        return false
    }

    /**
     * Only the Bluetooth getter is consulted here, and the flag stays set whatever the outcome.
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray): Boolean {
        Timber.d("onRequestPermissionsResult() isWorking: $isWorking")
        if (!isWorking) return false
        if (btPrerequisitesGetter.onRequestPermissionsResult(activity, requestCode, grantResults)) return true
        return false
    }
}
