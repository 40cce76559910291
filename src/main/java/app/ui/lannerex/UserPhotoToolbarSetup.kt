/*
 * Prepares the user photo screen's bars. It stores the activity's current status-bar color on the
 * fragment, enables the options menu, sets a white-tinted back icon, paints the dialog window's
 * status bar black and sends navigation clicks to a ClickDispatcher built on the fragment.
 */
package app.ui.lannerex

import androidx.core.content.ContextCompat

import app.clicks2.ClickDispatcher

import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentUserPhotoBinding
import me.solvotix.android.presentation.lannerex.UserPhotoFragment

class UserPhotoToolbarSetup(
    private val fragment: UserPhotoFragment,
) : (FragmentUserPhotoBinding) -> Unit {

    override fun invoke(binding: FragmentUserPhotoBinding) {
        // This is read before the method changes any color, so the stored value is the one in
        // effect beforehand.
        fragment.statusBarBackupColor = fragment.requireActivity().window.statusBarColor
        fragment.setHasOptionsMenu(true)
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.ic_back
            )?.apply {
                setTint(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            }
            // Takes effect only when the fragment has a dialog with a window; otherwise it is
            // skipped.
            fragment.dialog?.window?.setStatusBarColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.black
                )
            )
            setNavigationOnClickListener(ClickDispatcher(fragment))
        }
    }
}
