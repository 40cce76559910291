/*
 * Implements ProfileRepository as a thin pass-through to a ProfilePrefs store. Every property
 * reads or writes the matching ProfilePrefs member on each access, with nothing cached here, so
 * all profile state lives in that store. The date setters take no argument and stamp the current
 * time themselves. The LiveData properties hand out the store's own observable streams, so any
 * emissions come from ProfilePrefs.
 */
package me.solvotix.android.data.repo

import androidx.lifecycle.LiveData
import java.util.Date
import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import me.solvotix.android.domain.repo.ProfileRepository

class ProfilePrefsRepository(
        private val profilePrefs: ProfilePrefs
) : ProfileRepository {

    // G | SE
    override val backupAlertCount get() = profilePrefs.backupAlertCount
    override val backupAlertShowDate get() = profilePrefs.backupAlertShowDate
    /**
     * Takes no argument, so the stored show date is always the moment of the call and callers
     * cannot backdate it.
     */
    override fun setBackupAlertWasShowDate() {
        profilePrefs.backupAlertShowDate = Date()
    }
    override fun incrementBackupAlertCount() {
        // The count is incremented inside ProfilePrefs, not by reading backupAlertCount, adding
        // one and writing it back here.
        profilePrefs.incrementBackupAlertCount()
    }

    override var balanceInUsd
        get() = profilePrefs.balanceInUsd
        set(value) { profilePrefs.balanceInUsd = value }

    override var balanceInBtc
        get() = profilePrefs.balanceInBtc
        set(value) { profilePrefs.balanceInBtc = value }

    /**
     * The store exposes the backup date through a getter and setter pair rather than a property,
     * so it is adapted to property form here.
     */
    override val lastBackUpDate get() = profilePrefs.getLastBackUpDate()
    override fun setLastBackUpDate() {
        // Like the alert date, the backup date is always set to the current time.
        profilePrefs.setLastBackUpDate(Date())
    }

    override val lastBackUpDateLD: LiveData<Date> get() = profilePrefs.lastBackUpDateLD

    override var photoUri
        get() = profilePrefs.photoUri
        set(uri) { profilePrefs.photoUri = uri }

    override var userMessage
        get() = profilePrefs.userMessage
        set(message) { profilePrefs.userMessage = message }

    override var userHeadline
        get() = profilePrefs.userHeadLine
        set(headline) { profilePrefs.userHeadLine = headline }

    override var userLink
        get() = profilePrefs.userLink
        set(link) { profilePrefs.userLink = link }

    override var nickname
        get() = profilePrefs.nickname
        set(nickname) { profilePrefs.nickname = nickname }

    override val nicknameLiveData: LiveData<String> get() = profilePrefs.nicknameLiveData

    override var jwtToken
        get() = profilePrefs.jwtToken
        set(value) { profilePrefs.jwtToken = value }

    /**
     * Read-only here; this repository has no setter for it.
     */
    override val username get() = profilePrefs.username

    override var showBtTooltip
        get() = profilePrefs.showBtTooltip
        set(value) { profilePrefs.showBtTooltip = value }

    override var profileId
        get() = profilePrefs.profileId
        set(value) { profilePrefs.profileId = value }

    override var quarantineEnabled
        get() = profilePrefs.quarantineEnabled
        set(value) { profilePrefs.quarantineEnabled = value }

    override var negativeEnabled
        get() = profilePrefs.negativeEnabled
        set(value) { profilePrefs.negativeEnabled = value }

    override var positiveEnabled
        get() = profilePrefs.positiveEnabled
        set(value) { profilePrefs.positiveEnabled = value }

    override var colorId
        get() = profilePrefs.colorId
        set(value) { profilePrefs.colorId = value }
}
