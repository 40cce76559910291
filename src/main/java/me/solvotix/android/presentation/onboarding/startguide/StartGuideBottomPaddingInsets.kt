/*
 * Insets callback that sets a view's bottom padding to the base padding plus the system bar inset,
 * keeps its other paddings, and returns the insets unchanged.
 */
package me.solvotix.android.presentation.onboarding.startguide

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

object StartGuideBottomPaddingInsets :
    Function4<View, WindowInsetsCompat, Rect, Rect, WindowInsetsCompat> {
    override fun invoke(
        textView: View,
        windowInsets: WindowInsetsCompat,
        padding: Rect,
        margin: Rect
    ): WindowInsetsCompat {
        textView.apply {
            // The base comes from the padding argument, not the view's current bottom padding, so
            // a base of 16 with a 48 inset gives 64.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                padding.bottom + windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
        }
        return windowInsets
    }
}
