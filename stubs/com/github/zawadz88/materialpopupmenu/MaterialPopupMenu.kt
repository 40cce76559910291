// Stand-in for MaterialPopupMenu of zawadz88 material-popup-menu (not served here); see
// MaterialPopupMenuBuilder.kt. Shows the items in a list in a PopupWindow dropped down from the anchor.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.base.ui.materialpopupmenu.internal.PopupMenuAdapter

class MaterialPopupMenu internal constructor(
    private val dropdownGravity: Int,
    internal val sections: List<PopupMenuSection>,
    private val fixedContentWidthInPx: Int,
    private val dropDownHorizontalOffset: Int?,
    private val dropDownVerticalOffset: Int?
) {
    private var popupWindow: PopupWindow? = null
    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismissListener = listener
    }

    fun show(context: Context, anchor: View) {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PopupMenuAdapter(sections) { dismiss() }
        }
        val width = if (fixedContentWidthInPx > 0) fixedContentWidthInPx else ViewGroup.LayoutParams.WRAP_CONTENT
        // The library styles the popup from its theme attributes; this stub fixes a dark colour
        // background instead and ignores any theme.
        popupWindow = PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            // A dark solid background: the app's items are labelled in white and gold.
            setBackgroundDrawable(ColorDrawable(0xFF2B2B2B.toInt()))
            setOnDismissListener { onDismissListener?.invoke() }
            showAsDropDown(anchor, dropDownHorizontalOffset ?: 0, dropDownVerticalOffset ?: 0, dropdownGravity)
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    class PopupMenuSection(val items: List<AbstractPopupMenuItem>)

    abstract class AbstractPopupMenuItem(
        val callback: () -> Unit,
        val dismissOnSelect: Boolean,
        val viewBoundCallback: (View) -> Unit
    )

    class PopupMenuItem(
        val label: CharSequence?,
        val labelRes: Int,
        val labelColor: Int,
        val icon: Int,
        val iconColor: Int,
        callback: () -> Unit,
        dismissOnSelect: Boolean,
        viewBoundCallback: (View) -> Unit
    ) : AbstractPopupMenuItem(callback, dismissOnSelect, viewBoundCallback)
}
