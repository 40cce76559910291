/*
 * Acts on a correct PIN from the set-PIN switch's dialog. If the switch is on, it removes the
 * stored PIN and unchecks the start switch. In every case it then reloads the PIN, so the
 * fragment's observer sets both switches.
 */
package me.solvotix.android.presentation.zalnenia.settings.setpincode

import me.solvotix.android.databinding.FragmentSetPinCodeBinding
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment

class PinCodeSwitchListener(
    private val binding: FragmentSetPinCodeBinding,
    private val fragment: SetPinCodeFragment,
) : BottomSheetPinCodeDialogFragment.OnPinCodeListener {

    /**
     * Cancelling leaves everything unchanged, because the fragment's touch listener already
     * stopped the switch from toggling itself.
     */
    override fun canceled() = Unit

    override fun correctPinEntered() {
        if (binding.switchSetPinCode.isChecked) {
            fragment.viewModel.deletePinCode()
            binding.switchRequirePinOnStart.isChecked = false
        }

        // Only this reload changes switchSetPinCode; the listener never sets it directly.
        fragment.viewModel.getCurrentPinCode()
    }


}
