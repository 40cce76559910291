/*
 * Makes the PIN screen's toolbar the host activity's action bar, enables the options menu, sets a
 * back icon and applies status-bar insets to the toolbar.
 */
package app.ui.pincode

import androidx.core.content.ContextCompat

import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentSetPinCodeBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.zalnenia.settings.setpincode.SetPinCodeFragment

class PinCodeToolbarSetup(
    private val fragment: SetPinCodeFragment,
) : (FragmentSetPinCodeBinding) -> Unit {

    override operator fun invoke(binding: FragmentSetPinCodeBinding) {
        (fragment.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        fragment.setHasOptionsMenu(true)
        // Unlike the user photo toolbar, no tint is applied here, so the icon keeps the drawable's
        // own colors.
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
