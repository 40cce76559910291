// Stand-in for the item adapter inside com.github.zawadz88.materialpopupmenu (material-popup-menu, not
// served by any registry), in the package the app imports it from: one row per item (icon and label);
// a tap runs the item's callback and, for dismissOnSelect items, dismissCallback.
package me.solvotix.android.base.ui.materialpopupmenu.internal

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu

class PopupMenuAdapter(
    private val context: Context,
    private val items: List<MaterialPopupMenu.PopupMenuItem>,
    val dismissCallback: () -> Unit
) : BaseAdapter() {

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = items[position]
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        return TextView(context).apply {
            text = item.label ?: if (item.labelRes != 0) context.getString(item.labelRes) else ""
            if (item.labelColor != 0) setTextColor(item.labelColor)
            if (item.icon != 0) setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
            compoundDrawablePadding = padding
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                item.callback.invoke()
                if (item.dismissOnSelect) dismissCallback.invoke()
            }
            item.viewBoundCallback.invoke(this)
        }
    }
}
