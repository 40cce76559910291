/*
 * Holds the current user's profile, settings and balances as properties, most of them readable and
 * writable. The backup dates and the alert count are read-only here, alongside three no-argument
 * methods named for updating them. The nickname and the last backup date can also be observed
 * through LiveData.
 */
package me.solvotix.android.domain.repo

import androidx.lifecycle.LiveData
import java.util.Date

interface ProfileRepository {
    var colorId: Int
    var profileId: Long
    var nickname: String
    val username: String
    var userHeadline: String
    var userLink: String
    var jwtToken: String
    var photoUri: String
    var userMessage: String
    var quarantineEnabled: Boolean
    var positiveEnabled: Boolean
    var negativeEnabled: Boolean
    var balanceInBtc: Float
    var showBtTooltip: Boolean
    val backupAlertCount: Int
    var balanceInUsd: Float
    val lastBackUpDate: Date
    val backupAlertShowDate: Date

    fun setBackupAlertWasShowDate()
    fun incrementBackupAlertCount()
    fun setLastBackUpDate()

    val nicknameLiveData: LiveData<String>
    val lastBackUpDateLD: LiveData<Date>
}
