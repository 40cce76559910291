/*
 * Reports which of Bluetooth, location and background location are still missing, as one list flow
 * combined from four source flows. Bluetooth state comes from the checker's live stream, seeded
 * with the current value. The location checks and the stored denial count come from delayedFlow,
 * which spaces their values a second apart. Background location can be switched off through a
 * state flow, after which it reports false. Collecting the list starts Bluetooth state listening
 * and completion stops it, while launch and cancel do the same by hand.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils

import android.content.Context
import android.os.Build
import flowutils.flowBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import me.solvotix.android.base.extensions.hasBackgroundLocationPermissions
import me.solvotix.android.base.extensions.hasLocationPermissions
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.presentation.lannerex.list.refactor.utils.PermissionChecker.Permission.Bluetooth
import me.solvotix.android.presentation.lannerex.list.refactor.utils.PermissionChecker.Permission.Location
import me.solvotix.android.presentation.lannerex.list.refactor.utils.PermissionChecker.Permission.LocationBackground

internal class PermissionCheckerImpl(
    private val context: Context,
    private val btStateChecker: BTStateChecker,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
) : PermissionChecker {

    companion object {
        private const val PERMISSION_CHECK_DELAY = 1000L
    }

    /**
     * Turns block into a flow through flowBody and spaces its values by delayMillis, one second by
     * default.
     */
    private fun <T> delayedFlow(
        delayMillis: Long = PERMISSION_CHECK_DELAY,
        block: suspend FlowCollector<T>.() -> Unit
    ): Flow<T> = flow(flowBody(block)).delayBetweenEach(delayMillis)

    // Waits [delayMillis] before every value except the first one.
    private fun <T> Flow<T>.delayBetweenEach(delayMillis: Long): Flow<T> = flow {
        // Indices start at 0, so the first value passes at once and, for example, the value at
        // index 2 waits one delay after index 1 is emitted.
        collectIndexed { index, value ->
            if (index > 0) delay(delayMillis)
            emit(value)
        }
    }

    /**
     * Starts true, and disableLocationBackgroundCheck is the only code here that changes it,
     * always to false.
     */
    private val backgroundCheckEnabled = MutableStateFlow(true)

    /**
     * onStart emits the current state so that combine gets a first value before any change
     * arrives.
     */
    private val bluetoothMissing = btStateChecker.bluetoothStateOn.onStart {
        emit(btStateChecker.isBluetoothEnabled())
    }.map { !it || !btStateChecker.isBluetoothPermission() }

    private val locationMissing = delayedFlow<Boolean> {
        emit(!context.hasLocationPermissions())
    }

    /**
     * transformLatest cancels a running check when the flag changes, so after disabling, only
     * false follows.
     */
    private val backgroundLocationMissing = backgroundCheckEnabled.transformLatest { enabled ->
        emitAll(
            if (enabled) {
                delayedFlow {
                    emit(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            !context.hasBackgroundLocationPermissions()
                        } else {
                            false
                        }
                    )
                }
            } else {
                flowOf(false)
            }
        )
    }

    /**
     * Location and LocationBackground both carry this same count.
     */
    private val locationDeniedCount = delayedFlow<Int> {
        emit(encryptedPrefsInteractor.getCountLocationPermissionDenied())
    }

    /**
     * combine emits nothing until all four sources have a value, then re-emits on any change. The
     * adds fix the list order as Bluetooth, Location, LocationBackground.
     */
    @Suppress("NewApi")
    override val notGrantedPermissions: Flow<List<PermissionChecker.Permission>> = combine(
        bluetoothMissing,
        locationMissing,
        backgroundLocationMissing,
        locationDeniedCount,
    ) { bluetoothMissing, locationMissing, locationBackgroundMissing, locationDeniedCount ->
        buildList<PermissionChecker.Permission> {
            if (bluetoothMissing) add(Bluetooth)
            if (locationMissing) add(Location(locationDeniedCount))
            if (locationBackgroundMissing) add(LocationBackground(locationDeniedCount))
        }
    }.distinctUntilChangedBy { list ->
        list.map { permission ->
            when (permission) {
                // A new list passes only when its kinds or denial counts change. For example,
                // Bluetooth plus Location with 2 denials gives [1 to 0, 2 to 2].
                Bluetooth -> 1 to 0
                is Location -> 2 to permission.countLocationPermissionDenied
                is LocationBackground -> 3 to permission.countLocationPermissionDenied
            }
        }
    }
        .onStart {
            btStateChecker.startListeningState()
        }
        .onCompletion {
            btStateChecker.stopListeningState()
        }

    /**
     * Stops Bluetooth state listening without ending collection of notGrantedPermissions.
     */
    override fun cancel() {
        btStateChecker.stopListeningState()
    }

    override fun launch() {
        btStateChecker.startListeningState()
    }

    /**
     * StateFlow drops a value equal to the current one, so a second call changes nothing.
     */
    override suspend fun disableLocationBackgroundCheck() {
        backgroundCheckEnabled.emit(false)
    }
}
