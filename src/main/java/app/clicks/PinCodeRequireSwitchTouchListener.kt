package app.clicks

import android.view.MotionEvent
import android.view.View
import me.solvotix.android.databinding.FragmentSetPinCodeBinding
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import me.solvotix.android.presentation.zalnenia.settings.setpincode.RequirePinOnStartSwitchListener
import me.solvotix.android.presentation.zalnenia.settings.setpincode.SetPinCodeFragment

/**
 * Touches on the "require PIN on start" switch: on release the PIN sheet opens, and the switch
 * flips only after the correct PIN (RequirePinOnStartSwitchListener). Every touch is consumed.
 */
class PinCodeRequireSwitchTouchListener(
    private val fragment: SetPinCodeFragment,
    private val binding: FragmentSetPinCodeBinding,
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            BottomSheetPinCodeDialogFragment().also { it.listener = RequirePinOnStartSwitchListener(binding, fragment) }
                .show(fragment.childFragmentManager, null)
        }
        return true
    }
}
