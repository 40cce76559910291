/*
 * Makes the fragment's toolbar the HomeActivity support action bar, turns on its options menu,
 * sends toolbar clicks to FragmentClickHandler and applies status bar insets to it.
 */
package app.presentation.whosaround

import app.statusui.FragmentClickHandler
import me.solvotix.android.databinding.FragmentWhosAroundBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.whosaround.WhosAroundFragment

class WhosAroundToolbarSetup(private val fragment: WhosAroundFragment) :
    (FragmentWhosAroundBinding) -> Unit {
    override fun invoke(binding: FragmentWhosAroundBinding) {
        (fragment.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)

        binding.toolbar.setOnClickListener(FragmentClickHandler(fragment))
        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
