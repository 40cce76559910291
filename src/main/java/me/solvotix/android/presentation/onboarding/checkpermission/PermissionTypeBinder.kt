package me.solvotix.android.presentation.onboarding.checkpermission

import me.solvotix.android.databinding.FragmentCheckPermissionBinding

/** Draws the check-permission screen for the permission type that the view model asks for. */
class PermissionTypeBinder(
    private val type: CheckPermissionType?,
    private val fragment: CheckPermissionFragment
) : (FragmentCheckPermissionBinding) -> Unit {
    override fun invoke(binding: FragmentCheckPermissionBinding) = with(fragment) { binding.showPermissionType(type) }
}
