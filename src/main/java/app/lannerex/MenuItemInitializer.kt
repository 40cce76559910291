/*
 * Fills a popup-menu item holder from the label, resource ids and callback given at construction,
 * and serves as the item-configuring lambda that the menu builder expects. Color resource ids are
 * turned into color ints through the menu manager's context each time it is invoked.
 */
package app.lannerex

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileMenuManager

class MenuItemInitializer(
    private val label: String,
    private val menuManager: UserProfileMenuManager,
    @ColorRes
    private val labelColor: Int,
    @DrawableRes
    private val icon: Int,
    private val callback: () -> Unit,
    @ColorRes
    private val iconColor: Int,
) : (MaterialPopupMenuBuilder.ItemHolder) -> Unit {
    override fun invoke(itemHolder: MaterialPopupMenuBuilder.ItemHolder) {
        itemHolder.label = label
        itemHolder.labelColor =
            ContextCompat.getColor(menuManager.context, labelColor)
        itemHolder.icon = icon
        itemHolder.callback = callback
        itemHolder.iconColor = ContextCompat.getColor(menuManager.context, iconColor)
        // Every item gets the same view-bound callback from the manager.
        itemHolder.viewBoundCallback = menuManager.customViewCallback
    }
}
