/*
 * Adapts a plain lambda to a dialog dismiss listener, ignoring the dialog argument.
 */
package selletix.reward.ui

import android.content.DialogInterface

class DismissCallbackListener(private val dismissListener: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener()
    }
}
