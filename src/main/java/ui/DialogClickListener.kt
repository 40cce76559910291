package ui

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Closes the dialog when its button is tapped (type 0: the positive button).
 */
class DialogClickListener(
    private val dialog: AlertDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
