package me.solvotix.android.presentation.lannerex.list.refactor.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R

/**
 * Spacing of the horizontal location chips in the people-nearby list: R.dimen.location_items_padding
 * around each chip, half of it between neighbours.
 */
class LocationsSolvotixListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val padding = parent.resources.getDimensionPixelSize(R.dimen.location_items_padding)
        outRect.left = if (position == 0) padding else padding / 2
        outRect.right = if (position == state.itemCount - 1) padding else padding / 2
    }
}
