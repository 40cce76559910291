/*
 * Tells the help-backup screen whether a PIN code is set, asking the encrypted prefs interactor
 * fresh on every call.
 */
package me.solvotix.android.presentation.zalnenia.headline.helpbackup

import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor

class HelpBackupViewModel(
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor
) : BaseViewModel() {

    fun isSetPinCode(): Boolean {
        return encryptedPrefsInteractor.isSetPinCode()
    }
}
