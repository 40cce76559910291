package me.solvotix.android.data.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.extensions.hasBluetoothPermissions
import me.solvotix.android.base.extensions.isBluetoothEnabled
import me.solvotix.android.data.bluetooth.repo.BTDeviceDataRepository

/**
 * Tells whether the Bluetooth adapter is on and watches it being turned on and off. While
 * listening, stateData gets true/false on each change, and the nearby devices are dropped when
 * the adapter goes off. bluetoothStateOn is the same as a Flow, listening while collected.
 */
class BTStateChecker(
    private val context: Context,
    private val deviceRepo: BTDeviceDataRepository,
    private val analytics: SentryAnalytics
) {
    private val mutableStateData = MutableLiveData<Boolean>()
    val stateData: LiveData<Boolean> = mutableStateData

    val bluetoothStateOn: Flow<Boolean> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                stateOf(intent)?.let { trySend(it) }
            }
        }
        context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        awaitClose { context.unregisterReceiver(receiver) }
    }

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val enabled = stateOf(intent) ?: return
            analytics.addBreadcrumbs("Bluetooth turned ${if (enabled) "on" else "off"}")
            if (!enabled) {
                deviceRepo.clear()
            }
            mutableStateData.value = enabled
        }
    }

    private var listening = false

    fun isBluetoothEnabled(): Boolean = context.isBluetoothEnabled()

    fun isBluetoothPermission(): Boolean = context.hasBluetoothPermissions()

    @MainThread
    fun startListeningState() {
        if (!listening) {
            context.registerReceiver(stateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            listening = true
        }
    }

    @MainThread
    fun stopListeningState() {
        if (listening) {
            context.unregisterReceiver(stateReceiver)
            listening = false
        }
    }

    /** true for STATE_ON, false for STATE_OFF, null for the states in between. */
    private fun stateOf(intent: Intent): Boolean? =
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_ON -> true
            BluetoothAdapter.STATE_OFF -> false
            else -> null
        }
}
