/*
 * Loads the current user's profile once, when the view model is created, and publishes its
 * nickname as LiveData.
 */
package me.solvotix.android.presentation.backup.successfully

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.usecase.ProfileInteractor

class BackupSuccessfullyViewModel(
    private val profileInteractor: ProfileInteractor
) : BaseViewModel() {

    private val mutableUserNameLD = MutableLiveData<String>()
    val userNameLD: LiveData<String> = mutableUserNameLD

    init {
        // The load runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            val myProfile = profileInteractor.getMyProfile()
            // A missing profile or nickname becomes an empty string, so observers never receive
            // null.
            mutableUserNameLD.value = myProfile?.nickname ?: ""
        }
    }
}
