package app.home

import androidx.arch.core.util.Function
import java.util.Date
import me.solvotix.android.presentation.backup.BackupReminderConfig
import me.solvotix.android.presentation.home.bottom.BottomNavigationViewModel

/**
 * A backup is required while no backup date is stored. When it is, the reminder dialog event
 * fires once each reminder delay (BackupReminderConfig) has passed since the last reminder.
 */
class BackUpRequiredFunction(
    private val viewModel: BottomNavigationViewModel
) : Function<Date?, Boolean> {

    override fun apply(lastBackUpDate: Date?): Boolean {
        val required = lastBackUpDate == null
        if (required) {
            val profilePrefs = viewModel.profilePrefs
            val config = BackupReminderConfig.valueOfOrNull(profilePrefs.backupAlertCount)
            if (config != null && config.shouldShowDialog(profilePrefs.backupAlertShowDate)) {
                profilePrefs.setBackupAlertWasShowDate()
                profilePrefs.incrementBackupAlertCount()
                viewModel.backUpReminderDialogEvent.value = true
            }
        }
        return required
    }
}
