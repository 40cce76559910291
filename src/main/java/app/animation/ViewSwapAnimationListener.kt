/*
 * Swaps two groups of views vertically on each animation frame, then notifies the scroll helper's
 * listener if one is set.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import me.solvotix.android.base.ui.view.recycler.RecyclerAnimationScrollHelper

/**
 * Moves the old views out and the incoming views in as the animation progresses.
 */
class ViewSwapAnimationListener(
    val from: ArrayList<View>, val scrollHelper: RecyclerAnimationScrollHelper,
    val moveUp: Boolean, val diff: Int, val to: ArrayList<View>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float

        for (view in from) {
            val y = view.y
            // Outgoing views lying wholly above the top or below the recycler's bottom edge are
            // skipped and keep their translation.
            if (y + view.measuredHeight < 0 || y > scrollHelper.recyclerView.measuredHeight)
                continue
            if (moveUp)
                view.translationY = -diff * value
            else
                view.translationY = diff * value
        }

        for (view in to) {
            if (moveUp)
                // With diff 100, moveUp and progress 0.25, outgoing views sit at -25 and incoming
                // ones at 75, and the incoming ones reach 0 at progress 1.
                view.translationY = diff * (1f - value)
            else
                view.translationY = -diff * (1f - value)
        }

        scrollHelper.scrollListener?.onScroll()
    }
}
