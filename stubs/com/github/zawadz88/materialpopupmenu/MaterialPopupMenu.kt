// Stand-in for com.github.zawadz88.materialpopupmenu (material-popup-menu, not served by any registry):
// shows the built items in a ListPopupWindow anchored to a view; a tap runs the item's callback.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import me.solvotix.android.base.ui.materialpopupmenu.internal.PopupMenuAdapter

class MaterialPopupMenu internal constructor(
    private val sections: List<List<PopupMenuItem>>,
    private val dropdownGravity: Int,
    private val dropDownHorizontalOffset: Int,
    private val dropDownVerticalOffset: Int,
    private val fixedContentWidthInPx: Int
) {
    private var popup: ListPopupWindow? = null

    abstract class AbstractPopupMenuItem(
        val callback: () -> Unit,
        val dismissOnSelect: Boolean,
        val viewBoundCallback: (View) -> Unit
    )

    class PopupMenuItem(
        val label: String?,
        val labelRes: Int,
        val labelColor: Int,
        val icon: Int,
        val iconColor: Int,
        callback: () -> Unit,
        viewBoundCallback: (View) -> Unit,
        dismissOnSelect: Boolean
    ) : AbstractPopupMenuItem(callback, dismissOnSelect, viewBoundCallback)

    fun show(context: Context, anchor: View) {
        val window = ListPopupWindow(context)
        window.anchorView = anchor
        window.setAdapter(PopupMenuAdapter(context, sections.flatten()) { dismiss() })
        if (fixedContentWidthInPx > 0) window.setContentWidth(fixedContentWidthInPx)
        window.horizontalOffset = dropDownHorizontalOffset
        window.verticalOffset = dropDownVerticalOffset
        window.setDropDownGravity(dropdownGravity)
        window.isModal = true
        popup = window
        window.show()
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
