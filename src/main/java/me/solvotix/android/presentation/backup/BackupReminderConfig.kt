/*
 * Defines three backup reminder delays, and for a given date decides whether enough time has
 * passed to show the reminder dialog.
 */
package me.solvotix.android.presentation.backup

import java.util.Date
import java.util.concurrent.TimeUnit
import me.solvotix.android.BuildConfig

enum class BackupReminderConfig (val delayMillis: Long) {
    FIRST_TIME(TimeUnit.HOURS.toMillis(12)),  //12 hours delay (QA - seconds)
    SECOND_TIME(TimeUnit.DAYS.toMillis(3)),   //3 days delay (QA - seconds)
    THIRD_TIME(TimeUnit.DAYS.toMillis(7));    //7 days delay (QA - seconds)

    fun shouldShowDialog(date: Date): Boolean {
        return if (BuildConfig.FLAVOR == "qa") {
            // In the qa flavor the delay is divided by 1000, so FIRST_TIME's 43,200,000 ms becomes
            // 43,200 ms, about 43 seconds.
            System.currentTimeMillis() - date.time >= delayMillis / 1000
        } else {
            System.currentTimeMillis() - date.time >= delayMillis
        }
    }

    companion object {
        /**
         * An ordinal outside 0..2 returns null instead of throwing.
         */
        fun valueOfOrNull(ordinal: Int): BackupReminderConfig? {
            return values().getOrNull(ordinal)
        }
    }
}
