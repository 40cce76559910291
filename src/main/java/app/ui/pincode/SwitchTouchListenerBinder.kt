/*
 * Attaches a custom touch listener to each of the two switches on the PIN settings screen, and
 * each listener is built from the same fragment and binding.
 */
package app.ui.pincode

import app.clicks.PinCodeRequireSwitchTouchListener
import app.conversation.SwipeOrPinCodeTouchListener

import me.solvotix.android.databinding.FragmentSetPinCodeBinding
import me.solvotix.android.presentation.zalnenia.settings.setpincode.SetPinCodeFragment

class SwitchTouchListenerBinder(
    private val fragment: SetPinCodeFragment,
) : (FragmentSetPinCodeBinding) -> Unit {

    override fun invoke(binding: FragmentSetPinCodeBinding) {
        // setOnTouchListener replaces any earlier listener on the view, so running this again
        // still leaves one listener per switch.
        binding.switchSetPinCode.setOnTouchListener(SwipeOrPinCodeTouchListener(binding, fragment))
        binding.switchRequirePinOnStart.setOnTouchListener(
            PinCodeRequireSwitchTouchListener(
                fragment,
                binding
            )
        )
    }
}
