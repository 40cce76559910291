/*
 * The constructor parameters are not declared val or var, so they are visible only during
 * construction and none of the methods can reach them. Each method body is empty, so any call
 * returns at once with no effect.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward

import android.content.Context
import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.SelletixRewardInteractor

class SelletixRewardNotificationManager(
    context: Context,
    notificationHelper: NotificationHelper,
    selletixRewardInteractor: SelletixRewardInteractor,
    distributionMemoryStorage: DistributionMemoryStorage
) {


    fun displayNotifications(isEnabled: Boolean) {

    }

    fun showNotification(lannerexBalanceData: LannerexBalanceData) {

    }

    fun hideNotification() {
    }
}
