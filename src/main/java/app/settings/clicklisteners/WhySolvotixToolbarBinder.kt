/*
 * Gives the WhySolvotix screen its toolbar: it is set as the action bar of the HomeActivity host
 * (any other host fails the cast), with the options menu enabled and status-bar insets applied.
 */
package app.settings.clicklisteners

import me.solvotix.android.databinding.FragmentWhySolvotixBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.settings.WhySolvotixFragment

class WhySolvotixToolbarBinder(
    val target: WhySolvotixFragment
) : (FragmentWhySolvotixBinding) -> Unit {

    override fun invoke(binding: FragmentWhySolvotixBinding) {
        (target.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        target.setHasOptionsMenu(true)
        target.setupStatusbarInsets(binding.toolbar)
    }
}
