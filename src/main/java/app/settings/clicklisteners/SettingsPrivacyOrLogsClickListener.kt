/*
 * Settings-screen click handler: pos 0 opens the privacy policy URL from string resources, and any
 * other pos asks settingsVM to open log sharing.
 */
package app.settings.clicklisteners

import android.view.View
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.presentation.zalnenia.settings.SettingsFragment

class SettingsPrivacyOrLogsClickListener(
    val item: SettingsFragment,
    val pos: Int
) : View.OnClickListener {

    override fun onClick(view: View) = when(pos) {
        0 -> item.requireContext().openLink(item.getString(R.string.privacy_policy_url))
        else -> item.settingsVM.openShareLogs()
    }
}
