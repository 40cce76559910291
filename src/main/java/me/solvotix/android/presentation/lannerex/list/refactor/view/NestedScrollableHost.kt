/*
 * Walks up the parents when attached to find the orientation of the nearest ViewPager2. It uses
 * horizontal when there is none. The first child added becomes the view whose scroll ability is
 * checked. On each touch it only calls requestDisallowInterceptTouchEvent on the parent and
 * returns the superclass result, so the child still gets the events while the pager is allowed or
 * blocked from taking the gesture.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2. The scrollable element needs to be the immediate and only child of this host for
 * this to work.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stays null until attached, and while null onInterceptTouchEvent does nothing.
     */
    private var orientation: Int? = null
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    private var scrollableView: View? = null

    init {
        // The slop is in pixels, scaled to the screen density.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * direction is the finger's movement, and its sign is flipped because a finger moving right
     * (+30) scrolls content toward the start (-1). The values 0 and 1 match ViewPager2's
     * horizontal and vertical constants.
     */
    private fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // NOTE: 1 is to the right or down, -1 is to the left or up.
        val sign = -(direction.sign.toInt())
        return when (orientation) {
            0 -> scrollableView?.canScrollHorizontally(sign) ?: false
            1 -> scrollableView?.canScrollVertically(sign) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun getViewPagerOrientation(view: View?): Int {
        // Stops when the parent is not a View, which happens at the top of the view tree.
        val parentViewPager = ((view ?: this).parent as? View) ?: return ORIENTATION_HORIZONTAL
        return if (parentViewPager is ViewPager2)
            parentViewPager.orientation
        else
            getViewPagerOrientation(parentViewPager)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        orientation = getViewPagerOrientation(null)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        orientation?.let {
            // Acts only when the child can scroll at least one way along the pager axis. Otherwise
            // touches flow normally and the pager can swipe.
            if (canScrollInDirection(it, -1f) || canScrollInDirection(it, 1f)) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = ev.x
                        downY = ev.y
                        // Blocks the pager on touch down, before any movement is judged, so it
                        // cannot take the gesture early.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val distanceX = ev.x - downX
                        val distanceY = ev.y - downY
                        // Movement along the pager axis is halved. For a horizontal pager with
                        // dx=40 and dy=30, the scaled values are 20 and 30, so the drag counts as
                        // vertical.
                        val horizontalWeight = if (it == ORIENTATION_HORIZONTAL) 0.5F else 1F
                        val verticalWeight = if (it == ORIENTATION_HORIZONTAL) 1F else 0.5F
                        val scaledDistanceX = abs(distanceX) * horizontalWeight
                        val scaledDistanceY = abs(distanceY) * verticalWeight
                        if (scaledDistanceX > touchSlop || scaledDistanceY > touchSlop) {
                            // Reads as (pager is horizontal) == (vertical motion dominates), which
                            // is true when the drag mostly runs across the pager axis.
                            if (it == ORIENTATION_HORIZONTAL == scaledDistanceY > scaledDistanceX) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // A drag along the axis stays with the child while it can still
                                // scroll that way. At its edge the pager gets the drag.
                                if (canScrollInDirection(it, if (it == ORIENTATION_HORIZONTAL) distanceX else distanceY)) {
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Only the first child is kept, and any later ones are not checked.
        if (scrollableView == null) {
            scrollableView = child
        }
    }
}
