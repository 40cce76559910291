/*
 * Holds the PIN flow's typed digits and first entry in memory, and reads and writes the stored PIN
 * through the interactor.
 */
package me.solvotix.android.presentation.zalnenia.base

import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor

class BottomSheepPinCodeViewModel(private val encryptedPrefsInteractor: EncryptedPrefsInteractor) :
    BaseViewModel() {

    /**
     * Read once at construction, so a later savePinCode does not change the value returned here.
     */
    private val currentPinCode: String = encryptedPrefsInteractor.getCurrentPinCode()


    var firstPassword = ""
    var enteredPassword = ""

    fun getCurrentPinCode(): String {
        return currentPinCode
    }

    fun savePinCode(code: String) {
        encryptedPrefsInteractor.setCurrentPinCode(code)
    }

}
