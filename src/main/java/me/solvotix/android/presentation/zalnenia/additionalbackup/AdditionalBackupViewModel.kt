/*
 * Loads the user's nickname once for display and reports whether a PIN is stored, using the
 * profile and encrypted-prefs interactors.
 */
package me.solvotix.android.presentation.zalnenia.additionalbackup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.ProfileInteractor

class AdditionalBackupViewModel(
    private val profileInteractor: ProfileInteractor,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor
) : BaseViewModel() {

    private val mutableUserNameLD = MutableLiveData<String>()
    val userNameLD: LiveData<String> = mutableUserNameLD

    init {
        viewModelScope.launch {
            // A missing profile or nickname becomes an empty string, so observers never get null.
            // The coroutine is cancelled if the ViewModel is cleared first.
            mutableUserNameLD.value = profileInteractor.getMyProfile()?.nickname ?: ""
        }
    }

    fun isSetPinCode() = encryptedPrefsInteractor.isSetPinCode()
}
