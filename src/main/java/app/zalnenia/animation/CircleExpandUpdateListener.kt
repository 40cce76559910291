/*
 * Grows a circle view frame by frame from animator progress. Each update sets its width to
 * maxWidth times the animated value and both side margins to marginRatio times it, then requests
 * layout.
 */
package app.zalnenia.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import timber.log.Timber

class CircleExpandUpdateListener(
    val circleView: View,
    val maxWidth: Int,
    val marginRatio: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator?) {
        // The animator must produce Float values. For example, with maxWidth 200 and percents 0.5,
        // the width becomes 100.
        val percents = animator?.animatedValue as Float
        Timber.d("circleView -> percents: $percents")

        circleView.apply {
            layoutParams.apply {
                width = (maxWidth * percents).toInt()
            }

            (layoutParams as LinearLayout.LayoutParams).apply {
                val margins = (marginRatio * percents).toInt()
                setMargins(margins, 0, margins, 0)
            }

            // Needed because the params were changed in place rather than reassigned.
            requestLayout()
        }
    }
}
