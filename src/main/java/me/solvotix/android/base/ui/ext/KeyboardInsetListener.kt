/*
 * Turns window-inset dispatches into keyboard shown/hidden callbacks, firing only when the
 * visibility differs from the state held in the shared ref.
 */
package me.solvotix.android.base.ui.ext

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class KeyboardInsetListener(
    private val view: View,
    private val ref: Ref.BooleanRef,
    private val callback: (Boolean) -> Unit,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Reads the root insets of the stored view, not the dispatched ones; this is false when
        // the view has no root insets, such as before it is attached.
        val isImeVisible =
            ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        if (isImeVisible != ref.element) {
            callback.invoke(isImeVisible)
            // The ref is updated after the callback, so the callback only fires on the next real
            // change.
            ref.element = isImeVisible
        }
        // The insets are returned unchanged, so nothing is consumed from the dispatch.
        return windowInsets
    }
}
