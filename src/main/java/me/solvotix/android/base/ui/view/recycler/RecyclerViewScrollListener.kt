/*
 * Calls onLoadMore when few enough items lie beyond the visible ones, finding those from the
 * attached children's adapter positions rather than from the layout manager. isLoading starts
 * true, so the caller must set it false once data is shown, and again after each load completes. A
 * shrinking item count resets the remembered count, and an empty list sets isLoading back to true.
 */
package me.solvotix.android.base.ui.view.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class RecyclerViewScrollListener(
    val recyclerView: RecyclerView,
    val layoutManager: RecyclerView.LayoutManager,
    val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    init {
        when (layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is StaggeredGridLayoutManager -> layoutManager.spanCount
        }
    }

    private var loadCount = 0

    private var previousItemCount = 0

    var isLoading = true

    var enabled = true

    /**
     * The view argument is not used; the constructor's recyclerView is read instead.
     */
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount: Int = layoutManager.itemCount
        var j = 0
        var globalFirstVisibleItem = -1
        var i = 0
        // Counts the children that still have an adapter position and keeps the lowest one; rows
        // being removed report NO_POSITION and are skipped.
        while (i < recyclerView.childCount) {
            val adapterPosition: Int =
                recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i))
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (globalFirstVisibleItem == -1 || adapterPosition < globalFirstVisibleItem) {
                    globalFirstVisibleItem = adapterPosition
                }
                j++
            }
            i++
        }
        if (totalItemCount < previousItemCount) {
            this.loadCount = 0
            previousItemCount = totalItemCount

            if (totalItemCount == 0) {
                isLoading = true
            }
        }

        if (isLoading && totalItemCount > previousItemCount) {
            previousItemCount = totalItemCount
        }
        // Example: 100 items, first visible 60 and 15 counted children give 100 - 60 - 15 = 25 <=
        // 25, so it loads. With no counted children the left side is itemCount + 1, so any list of
        // 24 items or fewer qualifies.
        if (enabled && !isLoading && totalItemCount - globalFirstVisibleItem - j <= DEFAULT_VISIBLE_THRESHOLD) {
            isLoading = true
            loadCount++
            onLoadMore.invoke()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    companion object {

        private const val DEFAULT_VISIBLE_THRESHOLD = 25
    }
}
