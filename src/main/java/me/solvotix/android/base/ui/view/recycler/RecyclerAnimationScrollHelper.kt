/*
 * Jumps a RecyclerView that uses a LinearLayoutManager to an adapter position. When animated, it
 * keeps the views that were on screen before the jump and slides them against the new layout with
 * a ValueAnimator. scrollToPosition records the current children, requests an instant jump, and
 * then waits for the next layout pass in a one-shot layout listener. That listener re-attaches the
 * old views as ignored children, computes the travel distance and duration, and starts the
 * animator, which drives ViewSwapAnimationListener frame by frame. The end listener releases the
 * old views, zeroes translations and turns scrolling back on, while the optional AnimationCallback
 * hears about each phase.
 */
package me.solvotix.android.base.ui.view.recycler

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.ViewSwapAnimationListener
import kotlin.math.abs

class RecyclerAnimationScrollHelper(
    internal val recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager
) {

    /**
     * Hooks with empty defaults, so a caller overrides only the phases it needs; ignoreView and
     * recycleView receive the old views that the swap re-attaches and later releases.
     */
    interface AnimationCallback {

        fun onStartAnimation() {}

        fun recycleView(view: View?) {}

        fun ignoreView(view: View?, ignore: Boolean) {}

        fun onPreAnimation() {}

        fun onEndAnimation() {}
    }

    interface ScrollListener {

        fun onScroll()
    }

    private var animator: ValueAnimator? = null
    /**
     * True from the moment the animated jump is issued until the end listener or cancel() clears
     * it; a second animated call made during that span cancels the first before taking its own
     * snapshot.
     */
    private var animating = false

    private var animationCallback: AnimationCallback? = null
    internal var scrollListener: ScrollListener? = null

    private var viewsByPosition = SparseArray<View>()
    /**
     * Filled only when the adapter has stable ids: it maps each pre-jump child's item id to its
     * view, so the post-layout pass can find rows present in both layouts.
     */
    private val viewsById = HashMap<Long, View>()

    fun scrollToPosition(
        position: Int,
        animated: Boolean = true,
        direction: Int = SCROLL_DIRECTION_DOWN,
        fromEnd: Boolean = false,
        onEnd: () -> Unit = {}
    ) {
        // Non-animated requests, and those with no direction, just jump, with fromEnd handed to
        // the layout manager unchanged.
        if (!animated || direction == SCROLL_DIRECTION_UNSET) {
            layoutManager.scrollToPositionWithOffset(position, 0, fromEnd)
            return
        }
        // When item 0 is already fully visible and the direction is SCROLL_DIRECTION_DOWN, nothing
        // moves: onEnd and the end callback fire at once and position is not used.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && direction == SCROLL_DIRECTION_DOWN) {
            onEnd()
            animationCallback?.onEndAnimation()
            return
        }
        var childCount = recyclerView.childCount
        // With no children there is nothing to animate away, so the jump is instant.
        if (childCount == 0) {
            layoutManager.scrollToPositionWithOffset(position, 0, fromEnd)
            return
        } else {
            // Any running item animations are finished first, so the snapshot sees settled
            // children; the child count is read again because finishing them can change it.
            if (!animating) {
                if (recyclerView.itemAnimator?.isRunning == true) {
                    recyclerView.itemAnimator?.endAnimations()
                    cancel()
                    childCount = recyclerView.childCount
                }
            } else {
                cancel()
            }
        }
        val scrollingUp = direction == SCROLL_DIRECTION_DOWN
        recyclerView.setScrollEnabled(false)
        val oldViews = ArrayList<View>()
        viewsByPosition.clear()
        val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
        viewsById.clear()
        var a = 0
        // Every current child is recorded as an old view; a null child slot falls back to a plain
        // scrollToPosition.
        while (a < childCount) {
            val child: View? = recyclerView.getChildAt(a)
            if (child == null) {
                recyclerView.scrollToPosition(position)
                return
            }
            oldViews.add(child)
            val childPosition = layoutManager.getPosition(child)
            viewsByPosition.put(childPosition, child)
            if (adapter != null && adapter.hasStableIds()) {
                val id = recyclerView.getChildViewHolder(child).itemId
                viewsById[id] = child
            }
            a++
        }
        recyclerView.prepareForFastScroll()
        // This only requests a new layout; the listener added below runs once that layout pass
        // completes.
        layoutManager.scrollToPositionWithOffset(position, 0, fromEnd)
        recyclerView.stopScroll()
        animationCallback?.onStartAnimation()
        animating = true
        // Once the new layout is done, the old views are kept on screen and animated away.
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                val tempLocationViews = ArrayList<View>()
                recyclerView.stopScroll()
                var l = 0
                val childCount = recyclerView.childCount
                var startTop = 0
                var endBottom = 0
                var paddingTop = 0
                var hasPredictedView = false
                // Walks the new children, tracking the smallest top (never above 0) and the
                // largest bottom. Each child whose stable id is in the snapshot drops its old view
                // from oldViews, because that row already exists in the new layout, and their
                // position difference becomes paddingTop.
                while (l < childCount) {
                    val child = recyclerView.getChildAt(l)
                    tempLocationViews.add(child)
                    if (child.top < startTop) {
                        startTop = child.top
                    }
                    if (child.bottom > endBottom) {
                        endBottom = child.bottom
                    }
                    if (adapter != null && adapter.hasStableIds()) {
                        // The holder's own id, as for the old views above: a row leaving the list
                        // (no adapter position) still has one.
                        val id = recyclerView.getChildViewHolder(child).itemId
                        if (viewsById.containsKey(id)) {
                            val predictedView = viewsById[id]
                            if (predictedView != null) {
                                oldViews.remove(predictedView)
                                animationCallback?.recycleView(predictedView)
                                val offset = child.top - predictedView.top
                                hasPredictedView = true
                                if (offset != 0) {
                                    paddingTop = offset
                                }
                            }
                        }
                    }
                    l++
                }
                viewsById.clear()
                var top = Int.MAX_VALUE
                var bottom = 0
                // The remaining old views give the vertical span they covered. Any that the new
                // layout detached are added back and marked ignored, so the layout manager leaves
                // them in place while they animate.
                for (v in oldViews) {
                    val b = v.bottom
                    val t = v.top
                    if (b > bottom) {
                        bottom = b
                    }
                    if (t < top) {
                        top = t
                    }
                    if (v.parent == null) {
                        recyclerView.addView(v)
                        layoutManager.ignoreView(v)
                        animationCallback?.ignoreView(v, true)
                    }
                }
                // With no old views left, no span was found and top falls back to 0.
                if (top == Int.MAX_VALUE) {
                    top = 0
                }
                animationCallback?.onPreAnimation()
                val offset: Int
                // Distance to animate. If every old view was matched, it is the matched row's
                // shift. In the scrollingUp case (SCROLL_DIRECTION_DOWN), an old bottom of 1200
                // and a new smallest top of -100 give 100 + 1200 = 1300. In the other case, a
                // height of 1000, an old top of 200 and a new largest bottom of 1100 give 1100 -
                // 1000 + 800 = 900.
                offset = if (oldViews.isEmpty()) {
                    abs(paddingTop)
                } else {
                    val startOffset = if (scrollingUp) bottom else recyclerView.height - top
                    if (scrollingUp) -startTop + startOffset else endBottom - recyclerView.height + startOffset
                }
                // Listeners are removed before cancelling, so an earlier animator's end handler
                // cannot run cleanup against this new swap.
                animator?.removeAllListeners()
                animator?.cancel()
                animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator?.addUpdateListener(
                    ViewSwapAnimationListener(
                        oldViews,
                        this@RecyclerAnimationScrollHelper,
                        scrollingUp,
                        offset,
                        tempLocationViews
                    )
                )
                animator?.addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {
                        if (animator == null) {
                            return
                        }
                        animating = false
                        // Cleanup mirrors the setup: each old view is un-ignored, removed and
                        // handed back through the callback; then translations on both the current
                        // and the recorded new children are zeroed, so no offset survives.
                        for (v in oldViews) {
                            v.translationY = 0.0f
                            layoutManager.stopIgnoringView(v)
                            recyclerView.removeView(v)
                            animationCallback?.ignoreView(v, false)
                            animationCallback?.recycleView(v)
                        }
                        recyclerView.invalidate()
                        recyclerView.setScrollEnabled(true)
                        val childCount = recyclerView.childCount
                        for (a in 0 until childCount) {
                            val view: View = recyclerView.getChildAt(a)
                            view.translationY = 0.0f
                        }
                        for (v in tempLocationViews) {
                            v.translationY = 0.0f
                        }
                        onEnd()
                        animationCallback?.onEndAnimation()
                        viewsByPosition.clear()
                        animator = null
                    }
                })
                // Removing the listener here means only the first layout after the jump starts an
                // animation.
                recyclerView.removeOnLayoutChangeListener(this)
                // A matched row uses the fixed VIEW_DURATION. Otherwise the integer quotient
                // offset / measuredHeight, plus one, scales 150 ms. Offset 2000 on a 1000 px list
                // gives 3 × 150 = 450 ms. Offset 500 gives 150 ms, which is raised to
                // MIN_DURATION; every result is clamped to 300–1300 ms.
                val duration = if (hasPredictedView) {
                    VIEW_DURATION
                } else {
                    val durationFactor = offset / recyclerView.measuredHeight + 1.0f
                    val duration = (durationFactor * 150.0f).toLong()
                    duration.coerceAtLeast(MIN_DURATION).coerceAtMost(MAX_DURATION)
                }
                animator?.setDuration(duration)
                animator?.interpolator = CubicBezierInterpolator.EASE_OUT_QUINT
                animator?.start()
            }
        })
    }

    /**
     * ValueAnimator.cancel() also fires the end listener, which still sees the field set and so
     * performs the full cleanup and onEnd before the field is cleared here.
     */
    fun cancel() {
        animator?.cancel()
        animating = false
        animator = null
        val childCount = recyclerView.childCount
        for (a in 0 until childCount) {
            val view: View = recyclerView.getChildAt(a)
            view.translationY = 0.0f
        }
    }

    fun isAnimationRunning(): Boolean {
        return animating
    }

    fun setAnimationCallback(callback: AnimationCallback?) {
        this.animationCallback = callback
    }

    fun setScrollListener(listener: ScrollListener?) {
        this.scrollListener = listener
    }

    companion object {

        /**
         * Durations are in milliseconds, as taken by ValueAnimator.setDuration; directions other
         * than DOWN and UNSET take the path where scrollingUp is false.
         */
        const val SCROLL_DIRECTION_UNSET = -1
        const val SCROLL_DIRECTION_UP = 1
        const val SCROLL_DIRECTION_DOWN = 0
        const val MIN_DURATION = 300L
        const val MAX_DURATION = 1300L
        const val VIEW_DURATION = 600L
    }
}
