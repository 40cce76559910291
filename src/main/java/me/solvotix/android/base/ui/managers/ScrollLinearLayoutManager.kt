/*
 * Lets callers freeze a linear RecyclerView layout: while isScrollEnabled is false neither axis
 * scrolls; otherwise the superclass decides, so only the orientation's axis scrolls.
 */
package me.solvotix.android.base.ui.managers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinearLayoutManager @JvmOverloads constructor(
    context: Context
) : LinearLayoutManager(context) {
    var isScrollEnabled = true

    override fun canScrollHorizontally(): Boolean {
        return isScrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return isScrollEnabled && super.canScrollVertically()
    }
}
