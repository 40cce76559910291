package me.solvotix.android.base.ui.view.recycler

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Swallows every touch of the list it is added to, so the user cannot scroll it.
 */
private object ScrollBlocker : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
}

/**
 * Turns touch scrolling of the list off (false) or back on (true), as RecyclerAnimationScrollHelper
 * does while it animates.
 */
fun RecyclerView.setScrollEnabled(enabled: Boolean) {
    removeOnItemTouchListener(ScrollBlocker)
    if (!enabled) {
        addOnItemTouchListener(ScrollBlocker)
    }
}

/**
 * Readies the list for a jump: running item animations are finished so the children keep their
 * final positions.
 */
fun RecyclerView.prepareForFastScroll() {
    itemAnimator?.endAnimations()
}

/**
 * Like scrollToPositionWithOffset(position, offset); with bottom the offset is measured from the
 * far edge of the list to the far edge of the item (the item's size is known only while it is laid
 * out; otherwise it counts as 0).
 */
fun LinearLayoutManager.scrollToPositionWithOffset(position: Int, offset: Int, bottom: Boolean) {
    if (!bottom) {
        scrollToPositionWithOffset(position, offset)
        return
    }
    val vertical = orientation == RecyclerView.VERTICAL
    val itemSize = findViewByPosition(position)?.let { if (vertical) it.height else it.width } ?: 0
    val space = if (vertical) height - paddingTop - paddingBottom else width - paddingLeft - paddingRight
    scrollToPositionWithOffset(position, space - itemSize - offset)
}
