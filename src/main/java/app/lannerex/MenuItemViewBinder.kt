/*
 * Restyles a popup-menu item view once it is bound. The label gets 14sp text, a regular font
 * resource loaded through the menu manager's context, and no font padding. The icon, if there is
 * one, becomes a square with a trailing margin.
 */
package app.lannerex

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toPx
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileMenuManager

class MenuItemViewBinder(
    private val menuManager: UserProfileMenuManager,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val menuLayoutParams = view.layoutParams
        val textView = view.findViewById<TextView>(R.id.mpm_popup_menu_item_label)!!
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        textView.setGravity(4)
        textView.typeface = ResourcesCompat.getFont(menuManager.context, R.font.ibm_plex_sans_regular)
        textView.includeFontPadding = false
        // The lookup is nullable, so item views without an icon are left as they are.
        view.findViewById<AppCompatImageView?>(R.id.mpm_popup_menu_item_icon)?.apply {
            val params = LinearLayout.LayoutParams(toPx(24), toPx(24))
            params.marginEnd = toPx(10)
            // New LinearLayout params replace whatever the icon had before, so any earlier margins
            // or weight are lost.
            layoutParams = params
        }
    }
}
