package app.home

import me.solvotix.android.presentation.home.HomeActivity

class HomeHideNotificationAction(
    val activity: HomeActivity
) : () -> Unit {
    /**
     * Hides the notification held by the activity's selletixRewardNotificationManager.
     */
    override fun invoke() {
        activity.apply {
            selletixRewardNotificationManager.hideNotification()
        }
    }

}
