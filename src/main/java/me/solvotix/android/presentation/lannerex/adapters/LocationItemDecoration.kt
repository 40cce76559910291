package me.solvotix.android.presentation.lannerex.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal location chips: [space] between neighbours, [edgeSpace] before the first
 * and after the last one.
 */
class LocationItemDecoration(
    private val space: Int,
    private val edgeSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        outRect.left = if (position == 0) edgeSpace else space / 2
        outRect.right = if (position == last) edgeSpace else space / 2
    }
}
