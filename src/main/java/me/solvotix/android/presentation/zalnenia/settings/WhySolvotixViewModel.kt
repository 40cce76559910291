/*
 * Loads the user's own profile once, when the view model is created, and exposes its nickname
 * through read-only LiveData.
 */
package me.solvotix.android.presentation.zalnenia.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.usecase.ProfileInteractor

class WhySolvotixViewModel(private val profileInteractor: ProfileInteractor) : BaseViewModel() {

    private val nicknameLiveData = MutableLiveData<String?>()
    val nicknameLD: LiveData<String?> get() = nicknameLiveData

    init {
        viewModelScope.launch {
            // A null profile ends the coroutine early, so the LiveData then holds no value at all.
            val myProfile = profileInteractor.getMyProfile() ?: return@launch
            nicknameLiveData.postValue(myProfile.nickname)
        }
    }
}
