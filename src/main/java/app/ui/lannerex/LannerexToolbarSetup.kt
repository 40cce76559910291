/*
 * Makes the binding's toolbar the host activity's action bar, enables the fragment's options menu
 * and applies status-bar insets to that toolbar.
 */
package app.ui.lannerex

import me.solvotix.android.databinding.FragmentLannerexMainBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.lannerex.LannerexMainFragment

class LannerexToolbarSetup(
    private val fragment: LannerexMainFragment,
) : (FragmentLannerexMainBinding) -> Unit {

    override operator fun invoke(binding: FragmentLannerexMainBinding) {
        (fragment.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
