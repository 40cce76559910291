/*
 * Debug-screen click handler: pos 0 starts the core, and any other pos shows the update-app bottom
 * sheet filled with fixed sample text.
 */
package app.settings.clicklisteners

import android.os.Bundle
import android.view.View
import me.solvotix.android.presentation.zalnenia.settings.DebugFragment
import me.solvotix.android.presentation.whosaround.BottomSheetUpdateAppDialog

class DebugStartOrUpdateClickListener(
    val item: DebugFragment,
    val pos: Int
) : View.OnClickListener {

    override fun onClick(view: View) = when(pos) {
        0 -> item.debugVM.startCore()

        else -> {
            val bottomSheetDialog = BottomSheetUpdateAppDialog()
            // The version and change lists travel as arguments under ARG_ keys; the bundle is
            // attached before show() so they are in place when the sheet starts.
            val bundle = Bundle().apply {
                putString("ARG_VERSION", "1.0.6")
                putString("ARG_WE_ADDED", " • Feature description 1\n • Feature description 2\n • Feature 3")
                putString("ARG_WE_FIXED", " • Feature description 1\n • Feature description 2\n • Feature 3")
            }
            bottomSheetDialog.arguments = bundle
            bottomSheetDialog.show(
                item.childFragmentManager,
                bottomSheetDialog.tag
            )
        }
    }
}
