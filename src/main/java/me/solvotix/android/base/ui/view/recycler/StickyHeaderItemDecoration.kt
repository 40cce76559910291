/*
 * Draws a copy of the header for the first visible item over the list, pinned to the top edge. On
 * each draw pass it asks IStickyHeader for that item's header position and layout, then inflates,
 * binds, measures and lays out a fresh header view at the parent's width. It then scans the
 * visible children for the one touching the header. If that child is itself a header, the pinned
 * copy is shifted up so the incoming header pushes it out.
 */
package me.solvotix.android.base.ui.view.recycler

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.base.ui.ext.inflate

class StickyHeaderItemDecoration(private val stickyHeader: IStickyHeader) : RecyclerView.ItemDecoration() {

    private var headerHeight = -1

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Child 0 is the first attached child; with no children there is nothing to pin.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)

        // A child not yet bound or being removed has no adapter position, so nothing is drawn this
        // frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        val headerPosition = stickyHeader.getHeaderPositionForItem(topChildPosition)
        val headerLayout = stickyHeader.getHeaderLayout(headerPosition)
        val header = parent.inflate(headerLayout).apply {
            stickyHeader.bindHeaderData(this, headerPosition)
        }
        // The width is forced to the parent's width and the height is left unconstrained. Both are
        // reduced by the parent's padding and combined with the header's own layout params, so a
        // wrap_content header gets its natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight,
            header.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom,
            header.layoutParams.height)

        header.measure(childWidthSpec, childHeightSpec)
        headerHeight = header.measuredHeight

        header.layout(0, 0, header.measuredWidth, headerHeight)

        val headerBottom = header.bottom

        var childInContactWithHeader: View? = null

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            val childBottomPosition = if (headerPosition != i &&
                stickyHeader.isHeader(parent.getChildAdapterPosition(child))
            ) {
                headerHeight - child.height
            } else {
                0
            }

            val childBottom = child.bottom

            // A header child's bottom is raised by the height difference (a 48px header and a 40px
            // child give +8) unless its top is at or above 0. The first child reaching below the
            // header's bottom whose top is still within it, such as top 30 against bottom 48, is
            // in contact.
            if (childBottom + (if (child.top <= 0) 0 else childBottomPosition) > headerBottom) {
                if (child.top <= headerBottom) {
                    childInContactWithHeader = child
                    break
                }
            }
        }

        if (childInContactWithHeader != null &&
            stickyHeader.isHeader(parent.getChildAdapterPosition(childInContactWithHeader))
        ) {
            c.save()
            // Moves the pinned header so its bottom meets the incoming header's top: a child top
            // of 30 and a header height of 48 draw it at -18.
            c.translate(0f, (childInContactWithHeader.top - header.height).toFloat())
            header.draw(c)
            c.restore()
        } else {
            c.save()
            c.translate(0f, 0f)
            header.draw(c)
            c.restore()
        }
    }
}
