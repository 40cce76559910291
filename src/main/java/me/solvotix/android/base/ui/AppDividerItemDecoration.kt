/*
 * Draws the theme's list divider under RecyclerView items, inset by insetStart on the left and
 * insetEnd on the right. The drawable is read once at construction. getItemOffsets reserves a
 * strip of its intrinsic height below each item, and onDraw paints the divider into that strip.
 * Without a themed divider, no space is reserved and nothing is drawn.
 */
package me.solvotix.android.base.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import kotlin.math.roundToInt

class AppDividerItemDecoration(
    context: Context,
    private val insetStart: Int,
    private val insetEnd: Int,
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null
    private val bounds = Rect()

    init {
        context.obtainStyledAttributes(ATTRS).apply {
            divider = getDrawable(0)
            if (divider == null) {
                Timber.i("Please set @android:attr/listDivider")
            }
            recycle()
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(0, 0, 0, divider!!.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        // Saving and restoring keeps the padding clip from affecting later drawing on this canvas.
        c.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft + insetStart
            right = parent.width - parent.paddingRight - insetEnd
            c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = insetStart
            right = parent.width - insetEnd
        }
        // Subtracting one skips the last attached child: with 3 children the loop draws under
        // indices 0 and 1 only.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider moving with its item during animation.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
        c.restore()
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
