/*
 * Adapts a lambda to OnApplyWindowInsetsListener. Each insets dispatch is forwarded together with
 * the padding and margin rectangles captured at construction, so the same rectangles are passed on
 * every call. Whatever the lambda returns becomes the dispatch result.
 */
package app.edittext

import android.graphics.Rect
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingMarginListener(
    val block: (
        v: View,
        insets: WindowInsetsCompat,
        initialPadding: Rect,
        initialMargin: Rect
    ) -> WindowInsetsCompat,
    val initialPadding: Rect,
    val initialMargin: Rect
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return block.invoke(
            v,
            insets,
            initialPadding,
            initialMargin
        )
    }
}
