package me.solvotix.android.base.ui.view.recycler

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * Easing along a cubic Bézier curve from (0, 0) to (1, 1) with control points (x1, y1) and
 * (x2, y2).
 */
class CubicBezierInterpolator(x1: Float, y1: Float, x2: Float, y2: Float) : Interpolator {

    private val curve: Interpolator = PathInterpolatorCompat.create(x1, y1, x2, y2)

    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)

    companion object {
        /** Fast start, long gentle finish (easeOutQuint). */
        @JvmField
        val EASE_OUT_QUINT = CubicBezierInterpolator(0.23f, 1f, 0.32f, 1f)
    }
}
