/*
 * Checks, one step at a time, that Bluetooth exists, is on and supports LE advertising, and that
 * location permission is held. It then reports success or an Error through the callbacks given to
 * getPrerequisites. When a step needs the user, checkPrerequisites launches the enable dialog or
 * the permission request and returns with isWorking still set. The host Activity has to forward
 * its results to onActivityResult and onRequestPermissionsResult, which run another pass. The
 * callbacks are lateinit, so getPrerequisites has to run before any result path reaches them.
 */
package me.solvotix.android.base.util.bluetooth

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import me.solvotix.android.base.extensions.hasLocationPermissions
import me.solvotix.android.data.broadcast.LocationPermissionBroadcastManager
import timber.log.Timber

class BTPrerequisitesGetter(
    private val context: Context,
    private val locationPermissionBroadcastManager: LocationPermissionBroadcastManager,
    private val bluetoothRequestCode: Int,
    private val locationRequestCode: Int
) {

    /**
     * Each value is reported through failureCallback. The two location errors differ in whether
     * the system would still show a permission rationale.
     */
    enum class Error { BLUETOOTH_NOT_SUPPORTED, BLUETOOTH_ADVERTISING_NOT_SUPPORTED, LOCATION_PERMISSIONS_GRANTING_FAILED, LOCATION_PERMISSIONS_PERMANENTLY_DENIED }

    /**
     * Set once the enable-Bluetooth dialog has been launched in the current run, so later passes
     * do not launch it again.
     */
    private var enableRequested: Boolean = false
    /**
     * Set once location permission has been requested in the current run, so a later pass that
     * still lacks it reports failure instead of asking again.
     */
    private var locationRequested: Boolean = false

    private lateinit var failureCallback: ((Error) -> Unit)
    private lateinit var successCallback: (() -> Unit)

    /**
     * True from getPrerequisites until a pass reports success or failure. While it is set, new
     * getPrerequisites calls are ignored and onActivityResult accepts results.
     */
    private var isWorking: Boolean = false

    private fun Context.isBluetoothEnabled(): Boolean {
        val bluetoothAdapter = getSystemService(Context.BLUETOOTH_SERVICE)
            .let { (it as BluetoothManager).adapter }

        return bluetoothAdapter?.isEnabled ?: false
    }

    /**
     * Runs one pass. The when stops at the first unmet condition, so the checks go in order:
     * adapter, enabled, advertiser, then location permission. success stays true only if no branch
     * fires.
     */
    private fun checkPrerequisites(activity: Activity) {
        val bluetoothAdapter = context.getSystemService(Context.BLUETOOTH_SERVICE)
            .let { (it as BluetoothManager).adapter }

        var success = true
        when {
            bluetoothAdapter == null -> {
                success = false
                isWorking = false
                Timber.d("isWorking4: $isWorking")
                failureCallback(Error.BLUETOOTH_NOT_SUPPORTED)
            }
            !context.isBluetoothEnabled() && !enableRequested -> {
                success = false
                enableRequested = true
                activity.startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    bluetoothRequestCode
                )
            }
            // Advertising support is looked up only while Bluetooth is on, and it uses a freshly
            // fetched adapter.
            context.isBluetoothEnabled() && context.getSystemService(Context.BLUETOOTH_SERVICE)
                .let { (it as BluetoothManager).adapter }?.bluetoothLeAdvertiser == null -> {
                success = false
                isWorking = false
                Timber.d("isWorking5: $isWorking")
                failureCallback(Error.BLUETOOTH_ADVERTISING_NOT_SUPPORTED)
            }
            !context.hasLocationPermissions() -> {
                success = false
                if (!locationRequested) {
                    locationRequested = true
                    Timber.d("requestLocationPermissions()")
                    ActivityCompat.requestPermissions(
                        activity,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                        } else {
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            )
                        },
                        locationRequestCode
                    )
                } else {
                    // The permission is still missing after this run has already asked for it, so
                    // the run ends with a failure plus the denied broadcast.
                    isWorking = false
                    Timber.d("isWorking6: $isWorking")
                    failureCallback(Error.LOCATION_PERMISSIONS_GRANTING_FAILED)
                    locationPermissionBroadcastManager.locationPermissionDeniedNotifyEvent()
                }
            }
        }

        // Success here means every prerequisite held on this pass.
        if (success) {
            isWorking = false
            Timber.d("isWorking2: $isWorking")
            successCallback()
        } else {
            // The failure branches have cleared isWorking already; after a dialog or request was
            // launched it stays set, so onActivityResult and the permission result check again.
            Timber.d("isWorking3: $isWorking")
        }
    }

    /**
     * Starts a run. It resets both one-time request flags so the dialogs may appear again, stores
     * the callbacks and does the first pass.
     */
    fun getPrerequisites(
        activity: Activity,
        onPrerequisitesObtained: () -> Unit,
        onFailure: (Error) -> Unit
    ) {
        // If a run is already in progress, the new callbacks are discarded, not queued.
        if (isWorking)
            return

        isWorking = true

        enableRequested = false
        locationRequested = false
        successCallback = onPrerequisitesObtained

        failureCallback = onFailure

        checkPrerequisites(activity)
    }

    /**
     * The method should be called when Activity got new activity result.
     *
     * @return true if activity result is for this object, false otherwise.
     */
    fun onActivityResult(activity: Activity, requestCode: Int): Boolean {
        // Only the enable-Bluetooth result of a run in progress triggers another pass. The result
        // code is not inspected because the next pass re-reads the adapter state.
        val success = isWorking && requestCode == bluetoothRequestCode
        if (success)
            checkPrerequisites(activity)
        return success
    }

    /**
     * The method should be called when Activity got new permissions grant.
     *
     * @return true if grant is for this object, false otherwise.
     */
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        grantResults: IntArray
    ): Boolean {
        Timber.d("VERY IMPORTANT req code: $requestCode; grantResults: $grantResults; isWorking: $isWorking")
        // Unlike onActivityResult, this does not check isWorking, so any result carrying
        // locationRequestCode is handled.
        val success = requestCode == locationRequestCode

        if (success) {
            // Only the first grant entry is read, which is fine location, the first permission
            // requested. On a grant, isWorking is cleared here and the else branch below runs
            // another pass, which calls successCallback if every other check holds.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Timber.d("VERY IMPORTANT 1")
                isWorking = false
                locationPermissionBroadcastManager.locationPermissionGrantedNotifyEvent()
            }

            val permissionGranted =
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            val permissionsGranted = permissionGranted

            // A denial with no rationale to show is reported as permanent denial. A denial with a
            // rationale falls to the else branch, whose new pass reports
            // LOCATION_PERMISSIONS_GRANTING_FAILED when the earlier checks still pass, because
            // locationRequested is already set.
            if (!permissionsGranted && !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                Timber.d("VERY IMPORTANT 2")
                isWorking = false
                locationPermissionBroadcastManager.locationPermissionDeniedNotifyEvent()

                failureCallback(Error.LOCATION_PERMISSIONS_PERMANENTLY_DENIED)
            } else {
                Timber.d("VERY IMPORTANT 3")
                checkPrerequisites(activity)
            }
        }

        // True means the request code belonged to this object, whatever the grant outcome.
        return success
    }
}
