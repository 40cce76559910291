/*
 * Serves as one touch listener for two unrelated screens, with the behaviour chosen by a mode that
 * the public constructor fixes. In swipe mode it records whether the finger was lifted. When a
 * released row has been dragged far enough, it asks the swipe callback to show a reply for that
 * row's adapter position and lets the touch continue. In pin code mode every press opens a bottom
 * sheet pin dialog wired to a SetPinCodeListener and consumes the touch. The untyped target and
 * payload fields are cast back per mode, so each constructor must pass them in the order its mode
 * expects.
 */
package app.conversation

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.base.ui.ext.toPx
import me.solvotix.android.databinding.FragmentSetPinCodeBinding
import me.solvotix.android.presentation.messaging.conversation.MessageSwipeController
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment.TypeBottomSheetPinCode
import me.solvotix.android.presentation.zalnenia.settings.setpincode.SetPinCodeFragment
import me.solvotix.android.presentation.zalnenia.settings.setpincode.SetPinCodeListener
import kotlin.math.abs

// mode 0: swipe-to-reply on a message; mode 1: opening the pin code dialog from the settings switch.
class SwipeOrPinCodeTouchListener private constructor(private val mode: Int, private val target: Any, private val payload: Any) : View.OnTouchListener {

    constructor(binding: FragmentSetPinCodeBinding, fragment: SetPinCodeFragment) : this(1, binding, fragment)

    constructor(controller: MessageSwipeController, viewHolder: RecyclerView.ViewHolder) : this(0, controller, viewHolder)

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (mode) {
            0 -> {
                val controller = target as MessageSwipeController
                val viewHolder = payload as RecyclerView.ViewHolder
                // Any other action, such as a move, resets released to false, so only the final up
                // or cancel event of a gesture can trigger the reply below; the event must not be
                // null here.
                controller.released = event!!.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
                // The absolute horizontal shift is compared with 100 converted through toPx, so
                // swipes in either direction count.
                if (controller.released && abs(controller.mView.translationX) >= 100.toPx()) {
                    controller.swipeCallback.showReplyUI(viewHolder.adapterPosition)
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                false
            }

            else -> {
                val binding = target as FragmentSetPinCodeBinding
                val fragment = payload as SetPinCodeFragment

                // Acting only on press-down opens one dialog per tap rather than one per move or
                // release event.
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    // The dialog type follows the switch state before the tap: unchecked picks
                    // ENTER_AND_CONFIRM_PIN_CODE, checked picks ENTER_PIN_CODE.
                    val setPinCodeDialog =
                        BottomSheetPinCodeDialogFragment(if (!(binding as FragmentSetPinCodeBinding).switchSetPinCode.isChecked) TypeBottomSheetPinCode.ENTER_AND_CONFIRM_PIN_CODE else TypeBottomSheetPinCode.ENTER_PIN_CODE)
                    setPinCodeDialog.listener = SetPinCodeListener(binding, fragment)
                    setPinCodeDialog.show((fragment as SetPinCodeFragment).childFragmentManager, setPinCodeDialog.tag)
                }

                // Returning true consumes every event in this mode, so the switch's own
                // onTouchEvent is skipped and a tap does not toggle it directly.
                true
            }
        }
    }
}
