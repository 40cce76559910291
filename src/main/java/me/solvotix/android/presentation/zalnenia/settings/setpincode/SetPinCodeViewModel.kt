/*
 * Links the encrypted prefs to the settings screen. Each change is written through the interactor
 * and then read back into a LiveData, so observers see the stored value rather than the requested
 * one.
 */
package me.solvotix.android.presentation.zalnenia.settings.setpincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor

class SetPinCodeViewModel(
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
) : BaseViewModel() {

    private val pinCodeLiveData: MutableLiveData<String> = MutableLiveData()
    private val requirePinOnStartLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val currentPinCodeLD: LiveData<String>
        get() = pinCodeLiveData

    val isRequirePinCodeOnStartLD: LiveData<Boolean>
        get() = requirePinOnStartLiveData

    fun activateRequirePinOnStart(active: Boolean) {
        encryptedPrefsInteractor.setRequirePinCodeOnStart(active)
        // The flag is read back from storage instead of being set from active.
        isRequirePinOnStart()
    }

    fun deletePinCode() {
        encryptedPrefsInteractor.setCurrentPinCode("")
        // Also publishes the flag as false. The PIN LiveData is not refreshed here, so callers
        // reload it, as PinCodeSwitchListener does.
        activateRequirePinOnStart(false)
    }

    fun getCurrentPinCode() {
        pinCodeLiveData.value = encryptedPrefsInteractor.getCurrentPinCode()
    }

    fun isRequirePinOnStart() {
        requirePinOnStartLiveData.value = encryptedPrefsInteractor.isRequirePinCodeOnStart()
    }

}
