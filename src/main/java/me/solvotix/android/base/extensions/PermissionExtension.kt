/*
 * Groups Android permission and Bluetooth helpers as extensions on Context and Activity. The check
 * functions compare ContextCompat results against PERMISSION_GRANTED. The request functions start
 * system dialogs whose results come back to the Activity's callbacks under the caller's request
 * code, for which the constants below are offered.
 */
package me.solvotix.android.base.extensions

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The request codes are distinct so one Activity can tell apart results from the Bluetooth,
 * location, Play Services and settings flows.
 */
const val REQUEST_CODE_ENABLE_BLUETOOTH = 1000

const val REQUEST_CODE_LOCATION_PERMISSIONS = 1001

const val REQUEST_CODE_PLAY_SERVICES = 1002

const val REQUEST_CODE_LOCATION_SETTINGS = 1003

/**
 * These constants hold the platform's manifest permission names, so they can be passed straight to
 * permission checks and requests.
 */
const val LOCATION_PERMISSION = "android.permission.ACCESS_FINE_LOCATION"

const val LOCATION_PERMISSION_IN_BACKGROUND = "android.permission.ACCESS_BACKGROUND_LOCATION"

const val BLUETOOTH_SCAN_PERMISSION = "android.permission.BLUETOOTH_SCAN"

const val BLUETOOTH_CONNECT_PERMISSION = "android.permission.BLUETOOTH_CONNECT"

const val BLUETOOTH_ADVERTISE_PERMISSION = "android.permission.BLUETOOTH_ADVERTISE"

const val WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE"

const val GALLERY_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE"

const val CAMERA_PERMISSION = "android.permission.CAMERA"

fun Context.hasCameraPermission(): Boolean {
    return ContextCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasLocationPermissions(): Boolean {
    return ContextCompat.checkSelfPermission(this, LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasReadExternalStoragePermission() =
    ContextCompat.checkSelfPermission(this, GALLERY_PERMISSION) == PackageManager.PERMISSION_GRANTED

fun Context.hasWriteExternalStoragePermission() =
    ContextCompat.checkSelfPermission(this, WRITE_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED

/**
 * This uses the framework constant rather than LOCATION_PERMISSION_IN_BACKGROUND, but both name
 * the same permission.
 */
fun Context.hasBackgroundLocationPermissions(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Below Android 12 (S) this returns true without checking anything. From S on, scan, connect and
 * advertise must all be granted; a single denied one gives false.
 */
fun Context.hasBluetoothPermissions(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ContextCompat.checkSelfPermission(
            this,
            BLUETOOTH_SCAN_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    BLUETOOTH_CONNECT_PERMISSION
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    BLUETOOTH_ADVERTISE_PERMISSION
                ) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}

/**
 * A device with no Bluetooth adapter yields a null adapter, which is reported as disabled.
 */
fun Context.isBluetoothEnabled(): Boolean {
    val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val bluetoothAdapter = bluetoothManager.adapter
    return bluetoothAdapter?.isEnabled ?: false
}

/**
 * The user's answer arrives in onActivityResult with requestCode, for example
 * REQUEST_CODE_ENABLE_BLUETOOTH.
 */
fun Activity.requestEnableBluetooth(requestCode: Int) {
    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    startActivityForResult(enableBtIntent, requestCode)
}

fun Activity.requestLocationPermissions(requestCode: Int) {
    // Fine and background location are asked for in one request before Android 11; from Android 11
    // only fine location is asked for here. The result callback receives requestCode.
    val requestPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(
        LOCATION_PERMISSION
    ) else arrayOf(
        LOCATION_PERMISSION,
        LOCATION_PERMISSION_IN_BACKGROUND
    )
    ActivityCompat.requestPermissions(this, requestPermissions, requestCode)
}
