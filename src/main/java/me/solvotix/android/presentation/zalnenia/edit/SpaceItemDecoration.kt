/*
 * Adds horizontal spacing between RecyclerView items. Each inner edge gets half of the dimension
 * resource, so two neighbours together give about the full gap, and the outer edges of the first
 * and last items get none.
 */
package me.solvotix.android.presentation.zalnenia.edit

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

private const val SOFT_LIMIT = 0.5f

class SpaceItemDecoration(context: Context, @DimenRes dimenRes: Int) : RecyclerView.ItemDecoration() {

    private var spaceSize = context.resources.getDimensionPixelSize(dimenRes)
    var selectedItemPosition: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (spaceSize == 0)
            return


        val index = parent.getChildAdapterPosition(view)

        val isCurrentFirst = index == 0
        val isCurrentLast = index == (parent.adapter?.itemCount ?: 0) - 1

        var startSpace = 0
        var endSpace = 0

        when {
            isCurrentFirst -> {
                // Half the size is rounded half up. For example, 15 px gives 7.5 + 0.5 = 8, so
                // adjacent items are 16 px apart; 16 px gives int(8.5) = 8.
                endSpace = (spaceSize / 2f + SOFT_LIMIT).toInt()
            }
            // Checked after isCurrentFirst, so a list with one item gets only end space.
            isCurrentLast -> {
                startSpace = (spaceSize / 2f + SOFT_LIMIT).toInt()
            }
            else -> {
                startSpace = (spaceSize / 2f + SOFT_LIMIT).toInt()
                endSpace = (spaceSize / 2f + SOFT_LIMIT).toInt()
            }
        }

        outRect.set(startSpace, 0, endSpace, 0)
    }

}
