/*
 * Holds the current onboarding step, which starts at BLUETOOTH, and a Bluetooth-ready flag that
 * mirrors btStateChecker.stateData. Call onStart and onStop in pairs so that state listening only
 * runs while the screen is started.
 */
package me.solvotix.android.presentation.onboarding.checkpermission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.presentation.onboarding.StartRouter

class CheckPermissionViewModel(
    private val btStateChecker: BTStateChecker,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor
) : BaseViewModel() {

    private val mutablePermissionType = MutableLiveData<CheckPermissionType>()

    val permissionTypeLD: LiveData<CheckPermissionType> = mutablePermissionType
    /**
     * A MediatorLiveData so it can follow stateData and also be written directly in onStart.
     */
    val btStateLive = MediatorLiveData<Boolean>()

    init {
        mutablePermissionType.value = CheckPermissionType.BLUETOOTH
        btStateLive.addSource<Boolean>(btStateChecker.stateData) { btStateLive.value = it }
    }

    fun goClickedLocationPermissinoDenied() {
        encryptedPrefsInteractor.setCountLocationPermissionDenied()
    }

    fun goToWhosAround() {
        navigationLD.value = StartRouter.CheckPermissionToHomeActivity
    }

    fun onStart() {
        // Both checks must pass: an enabled adapter without permission gives false, which keeps
        // the screen on the Bluetooth step.
        btStateLive.value = btStateChecker.isBluetoothPermission() && btStateChecker.isBluetoothEnabled()
        btStateChecker.startListeningState()
    }

    fun onStop() {
        btStateChecker.stopListeningState()
    }

    /**
     * Unlike onStart, this ignores the permission check.
     */
    fun isBluetoothEnabled(): Boolean = btStateChecker.isBluetoothEnabled()

    fun setCheckPermissionType(type: CheckPermissionType) {
        mutablePermissionType.value = type
    }
}
