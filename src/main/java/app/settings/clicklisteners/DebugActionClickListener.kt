/*
 * Click handler for the debug screen whose pos picks the action: 0 stops the core, and any other
 * value enables one-session full logging and confirms it with a toast.
 */
package app.settings.clicklisteners

import android.view.View
import android.widget.Toast
import me.solvotix.android.presentation.zalnenia.settings.DebugFragment

class DebugActionClickListener(
    val item: DebugFragment,
    val pos: Int
) : View.OnClickListener {

    override fun onClick(view: View) = when(pos) {
        0 -> item.debugVM.stopCore()
        else -> {
            item.debugVM.enableFullLoggingForOneSession()
            Toast.makeText(
                item.requireContext(),
                "Full logging enabled (1 session)",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
