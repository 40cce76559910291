/*
 * Scrolls the list down a little after a group near the bottom of the screen is expanded.
 * rememberGroupIndexToExpand stores the group only when it lies within three items of the last
 * visible row; launchAutoscrollIfNeeded waits 500 ms and, if a group is still stored, scrolls by a
 * third of the view height and clears it.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils

import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.ext.findLastVisibleItemPosition

class SolvotixListAutoScroller {
    var pendingGroupIndex: Int? = null

    fun canBeAutoScrolled(
        recyclerView: RecyclerView
    ): Boolean {
        // Content shorter than the view cannot scroll, so a list that fits on screen is never
        // auto-scrolled.
        return recyclerView.computeVerticalScrollRange() >= recyclerView.height
    }

    fun launchAutoscrollIfNeeded(
        scope: CoroutineScope,
        recyclerView: WeakReference<RecyclerView>
    ) {
        scope.launch {
            delay(SCROLL_DEBOUNCE)

            // A reset during the delay, or a cancelled scope, leaves nothing to do; clearing first
            // makes each stored group scroll at most once.
            if (isActive && pendingGroupIndex != null) {
                pendingGroupIndex = null
                val rv = recyclerView.get()
                if (rv != null && canBeAutoScrolled(rv)) {
                    rv.smoothScrollBy(0, (rv.height / HEIGHT_TO_SCROLL_OFFSET_DIVIDER))
                }
                resetGroupIndexToExpand()
            }
        }
    }

    fun resetGroupIndexToExpand() {
        pendingGroupIndex = null
    }

    fun rememberGroupIndexToExpand(
        rv: RecyclerView?,
        groupIndex: Int?
    ) {
        if (rv != null && groupIndex != null && canBeAutoScrolled(rv)) {
            val last: Int = rv.findLastVisibleItemPosition()
            val countItemsToScroll = last - groupIndex
            // Example: last visible 12 and group 10 give 2, within the limit of 3, so 10 is kept;
            // group 5 gives 7 and stores null.
            pendingGroupIndex = groupIndex.takeIf { countItemsToScroll <= ITEMS_LEFT_OF_END_OF_LIST_TO_AUTOSCROLL }
        } else {
            resetGroupIndexToExpand()
        }
    }

    private companion object {
        const val MIN_ITEMS_COUNT_TO_AUTOSCROLL = 15
        const val ITEMS_LEFT_OF_END_OF_LIST_TO_AUTOSCROLL = 3
        const val HEIGHT_TO_SCROLL_OFFSET_DIVIDER = 3
        const val SCROLL_DEBOUNCE = 500L
    }
}
