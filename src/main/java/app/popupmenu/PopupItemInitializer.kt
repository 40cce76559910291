/*
 * Configures one popup menu item: its label, its icon and their white tint, its click callback and
 * a view-bound hook. The context and the hook come from ZalneNiaPopupMenuManager. An instance is
 * passed to the menu builder as the item's setup block.
 */
package app.popupmenu

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.popup.ZalneNiaPopupMenuManager

class PopupItemInitializer(private val label: String?,
                           private val manager: ZalneNiaPopupMenuManager,
                           private val iconRes: Int,
                           private val callback: () -> Unit)
    : (MaterialPopupMenuBuilder.ItemHolder) -> Unit {

    override fun invoke(holder: MaterialPopupMenuBuilder.ItemHolder) {
        holder.label = label
        // The colour is looked up from the manager's context on each invocation, so the manager
        // must already hold a context.
        holder.labelColor = ContextCompat.getColor(manager.context, R.color.white)
        holder.icon = iconRes
        holder.iconColor = ContextCompat.getColor(manager.context, R.color.white)
        holder.callback = callback
        // Asks the manager for a new view-bound callback for each item configured.
        holder.viewBoundCallback = manager.customViewCallback()
    }
}
