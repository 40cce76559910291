/*
 * Makes the binding's toolbar the action bar, turns on the fragment's options menu and applies
 * status-bar insets to the root view. The cast throws if the host is not a HomeActivity.
 */
package app.zalnenia.binding

import me.solvotix.android.databinding.FragmentZalneNiaBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment

internal class ZalneNiaToolbarSetup(private val fragment: ZalneNiaFragment) : (FragmentZalneNiaBinding) -> Unit{
    override fun invoke(binding: FragmentZalneNiaBinding) {
        (fragment.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        fragment.setupStatusbarInsets(binding.root)
    }
}
