/*
 * Dismisses the dialog and then runs the clickPositive callback; type 0 and every other type value
 * take this same path.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogClickListener(
    val dialog: AlertDialog,
    val clickPositive: () -> Unit,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                clickPositive()
            }
            else -> {
                dialog.dismiss()
                clickPositive()
            }
        }
    }
}
