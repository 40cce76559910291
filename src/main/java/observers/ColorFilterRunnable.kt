package observers

import android.graphics.PorterDuffColorFilter
import android.view.View

import androidx.appcompat.view.menu.ActionMenuItemView

/**
 * Applies [colorFilter] to the compound drawable at [index] of a menu item view.
 */
class ColorFilterRunnable(
    val view: View,
    val index: Int,
    val colorFilter: PorterDuffColorFilter,
    val kind: Int,
) : Runnable {

    /**
     * compoundDrawables holds four slots (start/left, top, end/right, bottom). A null drawable at
     * index throws when the filter is set.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (view as ActionMenuItemView).compoundDrawables[index].setColorFilter(colorFilter)
            }
            else -> {
                (view as ActionMenuItemView).compoundDrawables[index].setColorFilter(colorFilter)
            }
        }
    }
}
