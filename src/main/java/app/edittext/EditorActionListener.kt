/*
 * Passes an editor action to the callback only when its id equals the configured actionId. The
 * callback's result is returned; any other action returns false, meaning not handled.
 */
package app.edittext

import android.view.KeyEvent
import android.widget.TextView

class EditorActionListener(
    val actionId: Int,
    val listener: () -> Boolean
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == this.actionId) {
            listener.invoke()
        } else {
            false
        }
    }
}
