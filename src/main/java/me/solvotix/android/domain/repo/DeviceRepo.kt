/*
 * Exposes the device id, with optional cached lookup, plus mutable counters and flags that callers
 * read and write directly.
 */
package me.solvotix.android.domain.repo

interface DeviceRepo {
    fun getDeviceId(useCached: Boolean = false): String
    var countCurrentUniqueLannerex: Int
    var isDisplayBottomSheetSelletixRewardUnique: Boolean
    var isDisplayNotificationSelletixReward: Boolean

}
