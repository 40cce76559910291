/*
 * Requests the next page when the user nears the end of a list, and registers itself on the
 * RecyclerView when constructed. On each scroll it derives the first visible position from a
 * linear or staggered grid layout manager, then calls tryLoadListener once few enough items
 * remain. The lambda's return value becomes loading, which blocks further calls until the caller
 * resets it. Nothing fires until enabled is set to true.
 */
package me.solvotix.android.base.ui.view.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

@Deprecated("Use RecyclerViewScrollListener instead if it`s works fine.")
class RecyclerViewPagingListener(
    recyclerView: RecyclerView,
    private val layoutManager: RecyclerView.LayoutManager,
    private val threshold: Int = 5,
    private val tryLoadListener: () -> Boolean
) : RecyclerView.OnScrollListener() {

    var enabled = false
    var loading = false
    private var firstVisiblePosition = 0

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount

        // Other layout manager types keep the previous firstVisiblePosition. For a staggered grid
        // it is the smallest first completely visible position across spans, skipping NO_POSITION,
        // or 0 when no span has one.
        when (layoutManager) {
            is LinearLayoutManager -> {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val lastVisiblePositions = IntArray(layoutManager.spanCount)
                layoutManager.findFirstCompletelyVisibleItemPositions(lastVisiblePositions)
                var position = Int.MAX_VALUE
                for (i in 0 until layoutManager.spanCount) {
                    if (lastVisiblePositions[i] != RecyclerView.NO_POSITION) {
                        if (lastVisiblePositions[i] < position) {
                            position = lastVisiblePositions[i]
                        }
                    }
                }
                firstVisiblePosition = if (position != Int.MAX_VALUE) {
                    position
                } else {
                    0
                }
            }
        }

        // Example: 50 items, 10 children, first visible 36 and threshold 5 give 40 <= 41, so a
        // load is requested.
        if (enabled && !loading && totalItemCount - visibleItemCount <= firstVisiblePosition + threshold) {
            loading = tryLoadListener.invoke()
        }
    }
}
