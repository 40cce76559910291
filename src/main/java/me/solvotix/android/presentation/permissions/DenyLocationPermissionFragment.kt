/*
 * Shows a screen for a denied location permission and closes itself once the permission is
 * granted. onResume pops this screen when both foreground and background location are allowed, so
 * the check runs again each time the user comes back, for example from system settings.
 * onViewCreated hands the toolbar and view wiring to two helper objects.
 */
package me.solvotix.android.presentation.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.permission.denylocation.DenyLocationPermissionBinder
import app.permission.denylocation.DenyLocationPermissionToolbarSetup
import me.solvotix.android.base.extensions.hasBackgroundLocationPermissions
import me.solvotix.android.base.extensions.hasLocationPermissions
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentDenyLocationPermissionBinding

class DenyLocationPermissionFragment :
    BaseFragment<FragmentDenyLocationPermissionBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDenyLocationPermissionBinding
        get() = FragmentDenyLocationPermissionBinding::inflate

    /**
     * The Up button pops the back stack. Every other item also returns true, so no menu item falls
     * through to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
                true
            }
            else -> true
        }
    }

    override fun onResume() {
        super.onResume()

        // Both checks must pass. If only foreground location is granted, the screen stays open.
        if (
            requireContext().hasLocationPermissions() &&
            requireContext().hasBackgroundLocationPermissions()
        ) {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar setup is applied before the view binder, and both receive this fragment.
        withBinding(DenyLocationPermissionToolbarSetup(this))
        withBinding(DenyLocationPermissionBinder(this))
    }
}
