// Stand-in for the list adapter inside zawadz88 material-popup-menu (its internal PopupMenuAdapter),
// under the package where the app's code looks for it; used by the MaterialPopupMenu stand-in
// (stubs/com/github/zawadz88/materialpopupmenu). Item views come from the library's layout
// mpm_popup_menu_item.
package me.solvotix.android.base.ui.materialpopupmenu.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import me.solvotix.android.R

class PopupMenuAdapter(
    sections: List<MaterialPopupMenu.PopupMenuSection>,
    val dismissCallback: () -> Unit
) : RecyclerView.Adapter<PopupMenuAdapter.ItemViewHolder>() {

    /**
     * Sections are flattened into one list, so no section titles or separators appear. The library
     * draws a separator between sections.
     */
    private val items = sections.flatMap { it.items }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.mpm_popup_menu_item_label)!!
        val icon: ImageView = view.findViewById(R.id.mpm_popup_menu_item_icon)!!
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mpm_popup_menu_item, parent, false)
    ).also { it.itemView.findViewById<View>(R.id.mpm_popup_menu_item_nested_icon)?.visibility = View.GONE }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        if (item is MaterialPopupMenu.PopupMenuItem) {
            holder.label.text = item.label ?: if (item.labelRes != 0) holder.itemView.context.getString(item.labelRes) else null
            if (item.labelColor != 0) holder.label.setTextColor(item.labelColor)
            holder.icon.visibility = if (item.icon != 0) View.VISIBLE else View.GONE
            if (item.icon != 0) holder.icon.setImageResource(item.icon)
            if (item.iconColor != 0) holder.icon.setColorFilter(item.iconColor) else holder.icon.clearColorFilter()
        }
        holder.itemView.setOnClickListener {
            item.callback()
            if (item.dismissOnSelect) dismissCallback()
        }
        item.viewBoundCallback(holder.itemView)
    }
}
