/*
 * Reads and writes two display flags for the Selletix reward, one for a bottom sheet and one for a
 * notification. Both are stored in the device repository. Getters read the current value on each
 * call, and setters overwrite it.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.repo.DeviceRepo

class SelletixRewardInteractor(
    val deviceRepo: DeviceRepo,
) {
    fun isDisplayBottomSheetSelletixRewardUnique() = deviceRepo.isDisplayBottomSheetSelletixRewardUnique

    fun isDisplayNotificationSelletixReward() = deviceRepo.isDisplayNotificationSelletixReward

    fun setDisplayBottomSheetSelletixRewardUnique(isDisplay: Boolean) {
        deviceRepo.isDisplayBottomSheetSelletixRewardUnique = isDisplay
    }

    fun setDisplayNotificationSelletixReward(isDisplay: Boolean) {
        deviceRepo.isDisplayNotificationSelletixReward = isDisplay
    }
}
