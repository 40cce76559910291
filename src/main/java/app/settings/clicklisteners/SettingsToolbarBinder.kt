/*
 * Makes the settings toolbar the action bar of the host activity, which must be a HomeActivity or
 * the cast throws, then enables the options menu and applies status-bar insets.
 */
package app.settings.clicklisteners

import me.solvotix.android.databinding.FragmentSettingsBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.settings.SettingsFragment

class SettingsToolbarBinder(
    val target: SettingsFragment
) : (FragmentSettingsBinding) -> Unit {

    override fun invoke(binding: FragmentSettingsBinding) {
        (target.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        target.setHasOptionsMenu(true)
        target.setupStatusbarInsets(binding.toolbar)
    }
}
