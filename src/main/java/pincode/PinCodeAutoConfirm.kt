/*
 * After a 300 ms pause, clears the entered PIN, reports success to the listener if one is set, and
 * closes the dialog.
 */
package pincode

import kotlinx.coroutines.delay
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment

internal class PinCodeAutoConfirm(private val fragment: BottomSheetPinCodeDialogFragment) {

    suspend operator fun invoke() {
        delay(300)
        fragment.viewModel.enteredPassword = ""
        fragment.listener?.correctPinEntered()
        fragment.dismiss()
    }
}
