package me.solvotix.android.data.repo

import androidx.lifecycle.LiveData
import java.util.Date
import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import me.solvotix.android.domain.repo.ProfileRepository

/**
 * Thin adapter over ProfilePrefs. It keeps no state of its own, so every getter reads the
 * preference store again on each call.
 */
class ProfilePrefsRepository(
        private val profilePrefs: ProfilePrefs
) : ProfileRepository {

    // G | SE
    override fun getBackupAlertCount() = profilePrefs.backupAlertCount
    override fun getBackupAlertShowDate() = profilePrefs.backupAlertShowDate
    override fun setBackupAlertWasShowDate() {
        // Takes no argument and always stamps the current device time, so callers cannot record an
        // earlier or later show date.
        profilePrefs.backupAlertShowDate = Date()
    }
    override fun incrementBackupAlertCount() {
        // The increment is delegated whole instead of done here as a get followed by a set,
        // keeping the read-modify-write in one place.
        profilePrefs.incrementBackupAlertCount()
    }

    // G | S
    override fun getBalanceInUsd() = profilePrefs.balanceInUsd
    override fun setBalanceInUsd(value: Float) {
        profilePrefs.balanceInUsd = value
    }

    // G | S
    override fun getBalanceInBtc() = profilePrefs.balanceInBtc
    override fun setBalanceInBtc(value: Float) {
        profilePrefs.balanceInBtc = value
    }

    // G | S
    override fun getLastBackUpDate() = profilePrefs.lastBackUpDate
    override fun setLastBackUpDate() {
        // Always records now, so this must be called only once a backup has actually completed.
        profilePrefs.lastBackUpDate = Date()
    }

    // get
    override fun getLastBackUpDateLD(): LiveData<Date?> {
        // The prefs' LiveData is returned as is, with no wrapping or mapping.
        return profilePrefs.lastBackUpDateLD
    }

    // G | S
    override fun getPhotoUri() = profilePrefs.photoUri
    override fun setPhotoUri(uri: String) {
        profilePrefs.photoUri = uri
    }

    // G | S
    override fun getUserMessage() = profilePrefs.userMessage
    override fun setUserMessage(message: String) {
        profilePrefs.userMessage = message
    }

    // G | S
    override fun getUserHeadline() = profilePrefs.userHeadLine
    override fun setUserHeadline(headline: String) {
        profilePrefs.userHeadLine = headline
    }

    // G | S
    override fun getUserLink() = profilePrefs.userLink
    override fun setUserLink(link: String) {
        profilePrefs.userLink = link
    }

    // get
    override fun getNickname() = profilePrefs.nickname

    // set
    override fun setNickname(nickname: String) {
        profilePrefs.nickname = nickname
    }

    // get
    override fun getNicknameLiveData(): LiveData<String?> = profilePrefs.nicknameLiveData

    // G | S
    override fun setJwtToken(value: String) {
        // Stored exactly as given, with no format or emptiness check at this layer.
        profilePrefs.jwtToken = value
    }
    override fun getJwtToken() = profilePrefs.jwtToken

    // get
    override fun getUsername() = profilePrefs.username

    // G | S
    override fun getShowBtTooltip(): Boolean = profilePrefs.showBtTooltip
    override fun setShowBtTooltip(value: Boolean) {
        profilePrefs.showBtTooltip = value
    }

    // G | S
    override fun getProfileId(): Long = profilePrefs.profileId
    override fun setProfileId(value: Long) {
        profilePrefs.profileId = value
    }

    override fun getQuarantineEnabled(): Boolean = profilePrefs.quarantineEnabled
    override fun setQuarantineEnabled(value: Boolean) {
        profilePrefs.quarantineEnabled = value
    }

    override fun getNegativeEnabled(): Boolean = profilePrefs.negativeEnabled
    override fun setNegativeEnabled(value: Boolean) {
        profilePrefs.negativeEnabled = value
    }

    override fun getPositiveEnabled(): Boolean = profilePrefs.positiveEnabled
    override fun setPositiveEnabled(value: Boolean) {
        profilePrefs.positiveEnabled = value
    }

    override fun getColorId(): Int = profilePrefs.colorId
    override fun setColorId(value: Int) {
        profilePrefs.colorId = value
    }
}
