/*
 * Holds the logging on/off state for the share logs screen, reading it from encrypted preferences
 * and writing changes to both those preferences and an in-memory store.
 */
package me.solvotix.android.presentation.zalnenia.settings.sharelogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.InMemoryLogLevelStorage
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor

class ShareLogsViewModel(
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    private val memoryLogLevelStorage: InMemoryLogLevelStorage
) : BaseViewModel() {

    /**
     * The value is read only once, when the view model is created; saveIsLogEnable does not post
     * new values here.
     */
    private val isLogEnableLiveData: LiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = encryptedPrefsInteractor.isLogEnable()
    }

    fun isLogEnableLD(): LiveData<Boolean> = isLogEnableLiveData

    /**
     * The in-memory store is written first, then the encrypted preferences.
     */
    fun saveIsLogEnable(isEnable: Boolean) {
        memoryLogLevelStorage.setIsLogEnable(isEnable)
        encryptedPrefsInteractor.setLogEnable(isEnable)
    }
}
