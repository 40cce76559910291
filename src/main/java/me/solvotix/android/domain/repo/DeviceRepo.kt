package me.solvotix.android.domain.repo

interface DeviceRepo {
    /**
     * useCached defaults to false; pass true to allow a cached id.
     */
    fun getDeviceId(useCached: Boolean = false): String
    fun getCountCurrentUniqueLannerex() : Int
    fun setCountCurrentUniqueLannerex(count: Int)
    fun setDisplayBottomSheetSelletixRewardUnique(displayed: Boolean)
    fun isDisplayBottomSheetSelletixRewardUnique() : Boolean
    fun isDisplayNotificationSelletixReward() : Boolean
    fun setDisplayNotificationSelletixReward(displayed: Boolean)

}
