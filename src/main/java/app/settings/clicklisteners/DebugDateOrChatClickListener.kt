/*
 * Click handler on the debug screen: pos 0 opens a date-time picker, and any other pos starts a
 * chat with the text typed in editTextStartChat.
 */
package app.settings.clicklisteners

import android.view.View
import app.callbacks.dispatch.CallbackDispatcher
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import me.solvotix.android.databinding.FragmentDebugBinding
import me.solvotix.android.presentation.zalnenia.settings.DebugFragment

class DebugDateOrChatClickListener(
    val item: DebugFragment,
    val binding: FragmentDebugBinding,
    val pos: Int
) : View.OnClickListener {

    override fun onClick(view: View) = when(pos) {
        0 -> {
            // Minutes are offered in 15-minute steps, and the chosen value goes to a
            // CallbackDispatcher that holds the binding and the fragment.
            SingleDateAndTimePickerDialog.Builder(item.context)
                .minutesStep(15)
                .listener(CallbackDispatcher(binding, item)).display()
        }
        else -> {
            //Chat
            item.debugVM.startChat(binding.editTextStartChat.text.toString())
        }
    }
}
