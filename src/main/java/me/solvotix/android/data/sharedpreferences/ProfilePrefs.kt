/*
 * Stores profile, backup and display settings in SharedPreferences through Kotpref delegates, and
 * keeps LiveData copies of the last backup date and the nickname. The backup date is saved as
 * epoch milliseconds; its LiveData is filled from storage on first read and updated on each set,
 * both under this object's lock. A listener registered at construction refreshes the nickname
 * copy.
 */
package me.solvotix.android.data.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.chibatching.kotpref.KotprefModel
import java.util.Date

class ProfilePrefs(context: Context) : KotprefModel(context),
    SharedPreferences.OnSharedPreferenceChangeListener {

    private val lastBackUpDateLiveDataLazy = lazy { MutableLiveData<Date>() }
    private val lastBackUpDateLiveData by lastBackUpDateLiveDataLazy

    private var lastBackUpDate by longPref()

    val lastBackUpDateLD: LiveData<Date>
        get() = synchronized(this) {
            // This loads from storage only while no value has arrived yet; postValue applies later
            // on the main thread, so reads made before then may post again.
            if (lastBackUpDateLiveData.value == null) {
                lastBackUpDateLiveData.postValue(getLastBackUpDate())
            }
            lastBackUpDateLiveData
        }

    fun getLastBackUpDate(): Date = Date(lastBackUpDate)

    fun setLastBackUpDate(date: Date?) {
        synchronized(this) {
            // A null date is saved as 0, which getLastBackUpDate reads back as Date(0), while
            // observers receive null.
            lastBackUpDate = date?.time ?: 0
            lastBackUpDateLiveData.postValue(date)
        }
    }

    var nickname by stringPref()
    var username by stringPref()

    var deviceId by stringPref()
    var profileId by longPref()

    var showBtTooltip by booleanPref(true)

    var nicknameLiveData = MutableLiveData<String>().apply { value = nickname }

    override fun clear() {
        super.clear()
        setLastBackUpDate(Date(0))
        backupAlertShowDate = Date(0)

        // The listener only reacts to the key "nickname", so it is called here to push the cleared
        // nickname into nicknameLiveData.
        onSharedPreferenceChanged(preferences, "nickname")
    }

    var jwtToken by stringPref()

    var backupAlertShowDate: Date
        get(){
            // A stored 0, meaning never set or just cleared, is replaced by the current time, so
            // the first read starts the alert clock now.
            if(backupAlertDate == 0.toLong() ) backupAlertDate = Date().time
            return Date(backupAlertDate)
        }
        set(value) {backupAlertDate = value.time}

    private var backupAlertDate by longPref()
    var backupAlertCount: Int by intPref()
    fun incrementBackupAlertCount(){backupAlertCount += 1}

    var photoUri by stringPref()
    var roundedPhotoUri by stringPref()
    var colorId by intPref()
    var userHeadLine by stringPref()
    var userMessage by stringPref()
    var userLink by stringPref()

    var positiveEnabled by booleanPref(true)
    var negativeEnabled by booleanPref(true)
    var quarantineEnabled by booleanPref(true)

    var balanceInBtc by floatPref()
    var balanceInUsd by floatPref()
    var displayBottomSheetSelletixRewardUnique by booleanPref(true)
    var displayNotificationSelletixReward by booleanPref(true)
    var countCurrentUniqueLannerex by intPref()

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // This uses setValue, so it must run on the main thread.
        if (key == "nickname") nicknameLiveData.value = nickname
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }
}
