/*
 * Greys out or restores the require-PIN-on-start row by enabling or disabling its switch and
 * choosing matching title and description colors.
 */
package app.ui.pincode

import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentSetPinCodeBinding
import me.solvotix.android.presentation.zalnenia.settings.setpincode.SetPinCodeFragment

class RequirePinStateUpdater(
    private val enabled: Boolean,
    private val fragment: SetPinCodeFragment,
) : (FragmentSetPinCodeBinding) -> Unit {

    override operator fun invoke(binding: FragmentSetPinCodeBinding) {
        // Only isEnabled changes; the switch's checked state is left as it is.
        binding.switchRequirePinOnStart.isEnabled = enabled
        // Enabled gives a white title and a white_60 description; disabled gives white_15 for
        // both.
        binding.titleRequirePinOnStart.setTextColor(
            fragment.resources.getColor(
                if (enabled) R.color.white else R.color.white_15
            )
        )
        binding.descriptionRequirePinOnStart.setTextColor(
            fragment.resources.getColor(
                if (enabled) R.color.white_60 else R.color.white_15
            )
        )
    }
}
