package me.solvotix.android.base.ui.ext

import android.graphics.drawable.GradientDrawable

/**
 * Sets per-corner radii, using each radius for both axes in clockwise order from top-left; corners
 * left at zero stay square.
 */
fun GradientDrawable.setCornerRadius(
    topLeft: Float = 0.0F, topRight: Float = 0.0F,
    bottomRight: Float = 0.0F, bottomLeft: Float = 0.0F
) {
    cornerRadii = floatArrayOf(
        topLeft, topLeft,
        topRight, topRight,
        bottomRight, bottomRight,
        bottomLeft, bottomLeft
    )
}
