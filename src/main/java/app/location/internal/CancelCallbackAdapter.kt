/*
 * Adapts a Kotlin lambda to the dialog cancel listener, forwarding the cancelled dialog.
 */
package app.location.internal

import android.content.DialogInterface

class CancelCallbackAdapter(
    val callback: (DialogInterface?) -> Unit
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        callback(di)
    }
}
