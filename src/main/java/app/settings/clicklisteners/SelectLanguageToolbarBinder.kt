/*
 * Makes the select-language toolbar the action bar of the host, which must be a HomeActivity or
 * the cast throws, then enables the options menu and applies status-bar insets.
 */
package app.settings.clicklisteners

import me.solvotix.android.databinding.FragmentSelectLanguageBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.settings.SelectLanguageFragment

class SelectLanguageToolbarBinder(
    val target: SelectLanguageFragment
) : (FragmentSelectLanguageBinding) -> Unit {

    override fun invoke(binding: FragmentSelectLanguageBinding) {
        (target.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        target.setHasOptionsMenu(true)
        target.setupStatusbarInsets(binding.toolbar)
    }
}
