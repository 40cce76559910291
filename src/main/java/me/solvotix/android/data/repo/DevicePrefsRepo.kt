/*
 * Backs DeviceRepo with ProfilePrefs: every property reads and writes the matching preference
 * directly and keeps no copy of its own.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import me.solvotix.android.domain.repo.DeviceRepo
import java.util.UUID

class DevicePrefsRepo(
    private val prefs: ProfilePrefs
) : DeviceRepo {

    override fun getDeviceId(regenerate: Boolean): String {
        var deviceId = prefs.deviceId
        // A blank stored id or regenerate=true creates a random UUID and saves it before
        // returning, so later calls without regenerate get that same id back.
        if (deviceId.isBlank() || regenerate) {
            deviceId = UUID.randomUUID().toString()
            prefs.deviceId = deviceId
        }
        return deviceId
    }

    override var countCurrentUniqueLannerex: Int
        get() = prefs.countCurrentUniqueLannerex
        set(value) { prefs.countCurrentUniqueLannerex = value }

    override var isDisplayBottomSheetSelletixRewardUnique: Boolean
        get() = prefs.displayBottomSheetSelletixRewardUnique
        set(value) { prefs.displayBottomSheetSelletixRewardUnique = value }

    override var isDisplayNotificationSelletixReward: Boolean
        get() = prefs.displayNotificationSelletixReward
        set(value) { prefs.displayNotificationSelletixReward = value }

}
