/*
 * Makes the binding's toolbar the support action bar of the hosting activity, which the cast
 * requires to be a BaseActivity. It then opts the fragment into the options menu and sets the back
 * drawable as the navigation icon.
 */
package app.permission.denylocation

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseActivity
import me.solvotix.android.databinding.FragmentDenyLocationPermissionBinding
import me.solvotix.android.presentation.permissions.DenyLocationPermissionFragment

class DenyLocationPermissionToolbarSetup(
    private val fragment: DenyLocationPermissionFragment,
) : (FragmentDenyLocationPermissionBinding) -> Unit {
    override fun invoke(binding: FragmentDenyLocationPermissionBinding) {
        (fragment.requireActivity() as BaseActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
    }
}
