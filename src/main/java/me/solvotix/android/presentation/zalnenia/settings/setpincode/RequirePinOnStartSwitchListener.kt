/*
 * Toggles require-PIN-on-start once the dialog reports a correct PIN, and then saves the new
 * switch state through the view model.
 */
package me.solvotix.android.presentation.zalnenia.settings.setpincode

import me.solvotix.android.databinding.FragmentSetPinCodeBinding
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment

class RequirePinOnStartSwitchListener(
    private val binding: FragmentSetPinCodeBinding,
    private val fragment: SetPinCodeFragment,
) : BottomSheetPinCodeDialogFragment.OnPinCodeListener {

    override fun canceled() = Unit

    override fun correctPinEntered() {
        // The switch must be flipped here because the touch listener consumes the touch. The next
        // line reads the flipped value, so a switch that was off saves true.
        binding.switchRequirePinOnStart.isChecked = !binding.switchRequirePinOnStart.isChecked
        fragment.viewModel.activateRequirePinOnStart(active = binding.switchRequirePinOnStart.isChecked)
    }


}
