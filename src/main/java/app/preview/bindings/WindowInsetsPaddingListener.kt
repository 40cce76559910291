/*
 * Keeps the edit form reachable above the on-screen keyboard by padding the scroll view's bottom
 * by the keyboard inset height.
 */
package app.preview.bindings

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import me.solvotix.android.presentation.zalnenia.edit.EditFragment

class WindowInsetsPaddingListener(
    val fragment: EditFragment
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat = with(fragment) {
        // For example, an 800-pixel keyboard gives 800 pixels of padding, and a hidden keyboard
        // gives 0, which removes it.
        val keyboardHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // If the binding or scroll view is null, nothing changes.
        binding?.scrollView?.updatePadding(bottom = keyboardHeight)
        // The insets are returned unchanged, so views further down still receive them.
        windowInsets
    }
}
