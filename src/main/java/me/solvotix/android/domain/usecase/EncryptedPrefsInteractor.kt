/*
 * Wraps WalletSettingsRepo so callers can read and write app settings: PIN, display flags,
 * logging, a fake location, a counter and a stored user name. Most methods pass their value
 * straight to the repo or return its result unchanged. Two of them reinterpret what is stored. The
 * note-to-self date maps the repo's -1 to null, and whether a PIN is set comes from the stored
 * code being non-empty.
 */
package me.solvotix.android.domain.usecase

import com.google.android.gms.maps.model.LatLng

import me.solvotix.android.domain.repo.WalletSettingsRepo

class EncryptedPrefsInteractor(
    private val walletSettingsRepo: WalletSettingsRepo
) {

    fun setDisplayAppVersion(isDisplay: Boolean) {
        walletSettingsRepo.setDisplayAppVersion(isDisplay)
    }

    fun isDisplayAppVersion(): Boolean {
        return walletSettingsRepo.isDisplayAppVersion()
    }

    /**
     * Writes the repo's lannerex-verification flag, the same flag
     * isDisplayLannerexAlreadyParticipating reads.
     */
    fun setDisplayedLannerexAlreadyParticipating(isDisplay: Boolean) {
        walletSettingsRepo.setDisplayLannerexVerification(isDisplay)
    }

    fun isDisplayLannerexAlreadyParticipating(): Boolean {
        return walletSettingsRepo.isDisplayLannerexVerification()
    }

    fun setDateTimeCreatedNoteToSelf(dateInMillis: Long) {
        walletSettingsRepo.setDateTimeCreatedNoteToSelf(dateInMillis)
    }

    fun getDateTimeCreatedNoteToSelf(): Long? {
        val result = walletSettingsRepo.getDateTimeCreatedNoteToSelf()
        // -1L from the repo reads as "not set"; for example -1L returns null, while 5000L returns
        // 5000L.
        return if (result == -1L) null else result
    }

    fun setCurrentPinCode(code: String) {
        walletSettingsRepo.setCurrentPinCode(code)
    }

    fun getCurrentPinCode(): String {
        return walletSettingsRepo.getCurrentPinCode()
    }

    fun isSetPinCode(): Boolean {
        // An empty string from the repo counts as no PIN; any non-empty code counts as set.
        return walletSettingsRepo.getCurrentPinCode().isNotEmpty()
    }

    fun setRequirePinCodeOnStart(isEnable: Boolean) {
        walletSettingsRepo.setRequirePinOnStart(isEnable)
    }

    fun isRequirePinCodeOnStart(): Boolean {
        return walletSettingsRepo.isRequirePinOnStart()
    }

    /**
     * Returns the repo's isContainsKeyLogEnable answer, which is a separate call from the flag
     * value that isLogEnable reads.
     */
    fun isContainsKeyLogEnable(): Boolean = walletSettingsRepo.isContainsKeyLogEnable()

    fun setLogEnable(isEnable: Boolean) {
        walletSettingsRepo.setIsLogEnable(isEnable)
    }

    fun isLogEnable(): Boolean {
        return walletSettingsRepo.isLogEnable()
    }

    fun setDisplayMakingProxxingsCard(isDisplay: Boolean) {
        walletSettingsRepo.setDisplayMakingProxxingsCard(isDisplay)
    }

    fun isDisplayMakingProxxingsCard(): Boolean {
        return walletSettingsRepo.isDisplayMakingProxxingsCard()
    }

    fun isDeviceAlreadyExists() = walletSettingsRepo.isDeviceAlreadyAExists()

    fun getFakeLocation(): LatLng? = walletSettingsRepo.getFakeLocation()

    /**
     * A null location is passed to the repo as is, and getFakeLocation can return null as well.
     */
    fun saveFakeLocation(latLng: LatLng?) {
        walletSettingsRepo.saveFakeLocation(latLng)
    }

    fun setPreviousUserName(previousUserName: String) {
        walletSettingsRepo.setPreviousUserName(previousUserName)
    }

    fun getPreviousUserName(): String {
        return walletSettingsRepo.getPreviousUserName()
    }

    /**
     * Takes no argument; the repo alone decides how the stored count changes, and
     * getCountLocationPermissionDenied reads it back.
     */
    fun setCountLocationPermissionDenied() {
        walletSettingsRepo.setCountLocationPermissionDenied()
    }

    fun getCountLocationPermissionDenied(): Int {
        return walletSettingsRepo.getCountLocationPermissionDenied()
    }
}
