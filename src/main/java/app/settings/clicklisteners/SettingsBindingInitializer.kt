/*
 * Fills the settings screen: it writes the version line and attaches a click listener to eight
 * entries. Two listener classes take a pos of 0 or 1, so one class serves two entries; the other
 * listeners receive only the fragment.
 */
package app.settings.clicklisteners

import app.click.DispatchingClickListener as ClickDispatchingClickListener
import app.statusui.FragmentClickHandler
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.MultiClickListener
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentSettingsBinding
import me.solvotix.android.presentation.zalnenia.settings.SettingsFragment

class SettingsBindingInitializer(
    val target: SettingsFragment
) : (FragmentSettingsBinding) -> Unit {

    override fun invoke(binding: FragmentSettingsBinding) = with(binding) {
        // The version text is the app version format with fixed values, plus the log level suffix
        // only when memory logging is enabled; otherwise an empty string is appended.
        textViewVersion.setText(
            target.getString(R.string.setting_app_version_format,
                "1.21.0",
                118,
                "prod") +
            if (target.memoryLogLevelStorage.isLogEnabled()) {
                target.getString(R.string.setting_log_level_format, "prod")
            } else {
                ""
            }
        )
        // pos 0 here opens the privacy policy; textViewSendLogs below uses pos 1 of the same class
        // to share logs.
        textViewPrivacy.setOnClickListener(
            SettingsPrivacyOrLogsClickListener(target, 0)
        )
        textViewTerms.setOnClickListener(
            SettingsTermsOrRewardsClickListener(target, 0)
        )
        textViewPermissions.setOnClickListener(
            FragmentClickHandler(target)
        )
        textViewChangeLanguage.setOnClickListener(
            MultiClickListener(target)
        )
        textViewWhySolvotix.setOnClickListener(
            DispatchingClickListener(target)
        )
        textViewSetPinCode.setOnClickListener(
            ClickDispatchingClickListener(target)
        )
        textViewSendLogs.setOnClickListener(
            SettingsPrivacyOrLogsClickListener(target, 1)
        )
        textViewSelletixRewards.setOnClickListener(
            SettingsTermsOrRewardsClickListener(target, 1)
        )
    }
}
