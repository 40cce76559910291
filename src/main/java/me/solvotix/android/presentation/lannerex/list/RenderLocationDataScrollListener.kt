package me.solvotix.android.presentation.lannerex.list

import androidx.recyclerview.widget.RecyclerView
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

/**
 * Added to the people-nearby list once its locations row is shown: when the user starts dragging
 * the list, the search keyboard goes away so the rows can be seen.
 */
class RenderLocationDataScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            UIUtil.hideKeyboard(recyclerView.context, recyclerView)
        }
    }
}
