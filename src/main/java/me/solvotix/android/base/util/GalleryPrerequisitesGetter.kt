/*
 * Asks a fragment for storage and camera permissions and reports the outcome through callbacks.
 * getPrerequisites stores the callbacks and either starts a permission request, when any of the
 * three is missing, or calls success at once. The host must forward its permission result to
 * onRequestPermissionsResult, which reports success or one of two failure reasons. While a request
 * is pending, further getPrerequisites calls are ignored.
 */
package me.solvotix.android.base.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import me.solvotix.android.base.extensions.hasCameraPermission
import me.solvotix.android.base.extensions.hasReadExternalStoragePermission
import me.solvotix.android.base.extensions.hasWriteExternalStoragePermission

class GalleryPrerequisitesGetter(private val requestCode: Int) {

    private lateinit var successCallback: () -> Unit
    private lateinit var failureCallback: (Error) -> Unit

    /**
     * Set when a request starts and cleared on its result, so overlapping requests are dropped and
     * results that arrive without a request never reach the callbacks.
     */
    private var requestPending = false

    enum class Error {
        PERMISSION_DECLINED,
        PERMISSION_DECLINED_FOREVER
    }

    fun getPrerequisites(fragment: Fragment, onPrerequisitesObtained: () -> Unit, onFailure: (Error) -> Unit) {
        if (requestPending) return

        requestPending = true
        successCallback = onPrerequisitesObtained
        failureCallback = onFailure

        if (!fragment.requireContext().hasReadExternalStoragePermission() ||
            !fragment.requireContext().hasWriteExternalStoragePermission() ||
            !fragment.requireContext().hasCameraPermission()
        ) {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                requestCode
            )
        } else {
            requestPending = false
            successCallback()
        }
    }

    /**
     * Returns true only when the result belongs to this getter's pending request, so the caller
     * can stop dispatching it.
     */
    fun onRequestPermissionsResult(fragment: Fragment, requestCode: Int, grantResults: IntArray): Boolean {
        if (requestCode == this.requestCode && requestPending) {
            requestPending = false

            // Success needs both storage results, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE in
            // the requested order; the camera is checked by the caller when it takes a photo.
            if (grantResults.isNotEmpty() && grantResults.take(2).all { it == PackageManager.PERMISSION_GRANTED }) {
                successCallback()
            } else if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                failureCallback(Error.PERMISSION_DECLINED)
            } else {
                failureCallback(Error.PERMISSION_DECLINED_FOREVER)
            }

            return true
        } else {
            return false
        }
    }
}
