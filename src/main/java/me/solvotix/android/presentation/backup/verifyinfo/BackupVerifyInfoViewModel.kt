/*
 * Holds the current user's nickname as read-only LiveData for the verification intro screen. It
 * also posts the two navigation routes for that screen through the base class's navigationLD.
 */
package me.solvotix.android.presentation.backup.verifyinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.presentation.backup.BackupRouter

class BackupVerifyInfoViewModel(
    private val profileInteractor: ProfileInteractor
) : BaseViewModel() {

    /**
     * The profile fetch starts once, when the view model is built. Until it finishes, the LiveData
     * has no value, and a null profile becomes an empty string.
     */
    private val nickname = MutableLiveData<String>().apply {
        viewModelScope.launch {
            val myProfile = profileInteractor.getMyProfile()
            value = myProfile?.nickname ?: ""
        }
    }

    val userNameLD: LiveData<String> = nickname

    fun goCheckWordsAgain() {
        navigationLD.value = BackupRouter.VerifyIntroToWords
    }

    fun goVerifyWords() {
        navigationLD.value = BackupRouter.VerifyIntroToVerification
    }
}
