/*
 * Debug-screen click handler: pos 0 creates a Lannerex once debugVM has both an address and a
 * timestamp, and any other pos calls repairWallet.
 */
package app.settings.clicklisteners

import android.view.View
import me.solvotix.android.base.ui.ext.toast
import me.solvotix.android.presentation.zalnenia.settings.DebugFragment

class DebugLannerexClickListener(
    val item: DebugFragment,
    val pos: Int
) : View.OnClickListener {

    override fun onClick(view: View) = when(pos) {
        0 -> {
            // -1L marks a timestamp that is not yet set; both checks must pass, otherwise only a
            // prompt toast is shown and nothing is created.
            if (item.debugVM.address.isEmpty() || item.debugVM.lannerexTimestamp == -1L) {
                item.requireContext().toast(
                    "Please enter date and address!")
            } else {
                item.debugVM.createLannerex()
                item.requireContext().toast(
                    "Lannerex created!")
            }
        }
        else -> {
            item.debugVM.repairWallet()
        }
    }
}
