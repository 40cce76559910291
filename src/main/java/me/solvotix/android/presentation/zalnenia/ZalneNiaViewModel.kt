/*
 * Holds a profile preview state and drives navigation. On creation, it fills the preview from the
 * given profile, or from the profile interactor when none is given. Its click handlers post router
 * targets to navigationLD from BaseViewModel. The query methods forward to the encrypted prefs,
 * the Bluetooth checker and the connection LiveData.
 */
package me.solvotix.android.presentation.zalnenia

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.lannerex.LannerexRouter
import timber.log.Timber
import java.util.Date

/**
 * Appended to every log message in this class as one common searchable marker.
 */
private const val NO_DATA_ISSUE = "NO_DATA_ISSUE"

open class ZalneNiaViewModel(
    profile: ProxProfile?,
    private val profileInteractor: ProfileInteractor,
    profilePrefs: ProfileRepository,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    private val btStateChecker: BTStateChecker,
    private val connectionLive: LiveData<Boolean>
) : BaseViewModel() {

    /**
     * Seeded with a default state, so observers and onOpenPreview have a non-null value before the
     * profile loads.
     */
    private val mutablePreviewState = MutableLiveData<EditSolvotixViewState>().apply {
        value = EditSolvotixViewState()
    }
    /**
     * A read-only view of the same object, returned by getPreviewStateLD so that callers can't set
     * values.
     */
    private val previewStateLive: LiveData<EditSolvotixViewState> = mutablePreviewState

    // The menu reads its value without observing it, which a mapped LiveData would leave unset.
    private val lastBackUpDate: LiveData<Date> = profilePrefs.lastBackUpDateLD

    init {
        Timber.d("init() $NO_DATA_ISSUE this: ${javaClass.simpleName}")
        // The lookup is launched in viewModelScope, so it is tied to this view model's lifetime.
        viewModelScope.launch {
            Timber.d("init() start coroutine $NO_DATA_ISSUE")
            // A profile passed to the constructor takes priority; the interactor is asked only
            // when it is null.
            val myProfile = profile ?: profileInteractor.getMyProfile()
            Timber.d("myProfile init: $myProfile $NO_DATA_ISSUE")
            // When no profile is found, the state keeps its default, loadedData is never set to
            // true, and only a log line records the case.
            if (myProfile == null) {
                Timber.d("WTF -> myProfile is null!!! $NO_DATA_ISSUE")
            } else {
                with(myProfile) {
                    // Null text fields become empty strings, while the colour and nickname pass
                    // through unchanged.
                    mutablePreviewState.value =
                        EditSolvotixViewState(
                            colorId = userColorHex,
                            avatarPhoto = btAvatarUri.orEmpty(),
                            fullSizePhoto = fullAvatarUri.orEmpty(),
                            headline = fullName.orEmpty(),
                            message = description.orEmpty(),
                            link = link.orEmpty(),
                            nickName = nickname,
                            loadedData = true,
                            profile = myProfile
                        )
                }
            }
        }
    }

    override fun onCleared() {
        Timber.d("onCleared() $NO_DATA_ISSUE")
        super.onCleared()
    }

    fun onOpenPreview() {
        mutablePreviewState.value?.let { value ->
            val router = ZalneNiaRouter.ZalneNiaFromMainToPreview.apply {
                // The bundle is set on the ZalneNiaFromMainToPreview instance itself, so each call
                // replaces the previous bundle. Before the profile loads, the bundle carries the
                // default values.
                bundle = bundleOf(
                    "COLOR_ID" to value.colorId,
                    "HEADLINE" to value.headline,
                    "MESSAGE" to value.message,
                    "LINK" to value.link,
                    "ENABLE_EDIT_MODE" to true
                )
            }
            navigationLD.value = router
        }
    }

    fun onEditClick() {
        navigationLD.value = ZalneNiaRouter.ZalneNiaToEditProfile
    }

    fun onOpenSettings() {
        navigationLD.value = ZalneNiaRouter.ZalneNiaToSettings
    }

    fun onBackup() {
        navigationLD.value = ZalneNiaRouter.ZalneNiaToBackup
    }

    fun onAdditionalBackup() {
        navigationLD.value = ZalneNiaRouter.ZalneNiaToAdditionalBackup
    }

    fun getCountLocationPermissionDenied() = encryptedPrefsInteractor.getCountLocationPermissionDenied()

    /**
     * Calls the setter with no argument, so the prefs side alone decides how the stored denial
     * count changes.
     */
    fun goClickedLocationPermissionDenied() = encryptedPrefsInteractor.setCountLocationPermissionDenied()

    fun openDenyLocationPermission() {
        navigationLD.value = LannerexRouter.LannerexToDenyLocationPermission
    }

    /**
     * Returns false both when the connection LiveData holds false and when it has no value yet.
     */
    fun hasInternetConnection(): Boolean = connectionLive.value == true

    fun isBluetoothEnabled() = btStateChecker.isBluetoothEnabled()

    fun isSetPinCode(): Boolean {
        return encryptedPrefsInteractor.isSetPinCode()
    }

    fun getLastBackUpDateLD(): LiveData<Date> {
        return lastBackUpDate
    }

    fun getPreviewStateLD(): LiveData<EditSolvotixViewState> {
        return previewStateLive
    }
}
