package app.settings.clicklisteners

import android.view.View
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.openLink
import me.solvotix.android.presentation.zalnenia.settings.SettingsFragment

class SettingsTermsOrRewardsClickListener(
    val item: SettingsFragment,
    val pos: Int
) : View.OnClickListener {

    /**
     * pos 0 opens the terms of use link; any other value calls openSelletixRewars.
     */
    override fun onClick(view: View) = when(pos) {
        0 -> item.requireContext().openLink(item.getString(R.string.terms_of_use_url))
        else ->  item.settingsVM.openSelletixRewars()
    }
}
