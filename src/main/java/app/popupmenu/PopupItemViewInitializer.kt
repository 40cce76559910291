/*
 * Styles a popup item's view after it is bound. It sets the label's size, font, gravity and
 * padding, and gives the icon a fixed size with an end margin, taking the font context from the
 * manager.
 */
package app.popupmenu

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toPx
import me.solvotix.android.presentation.zalnenia.popup.ZalneNiaPopupMenuManager

class PopupItemViewInitializer(private val manager: ZalneNiaPopupMenuManager) : (View) -> Unit {
    override fun invoke(view: View) {
        // The label is looked up without a null check, so each view passed in must contain it. The
        // icon below is optional.
        val label = view.findViewById<TextView>(R.id.mpm_popup_menu_item_label)
        // The TextView size setter reads this float as scaled pixels.
        label.textSize = 14f
        label.gravity = 4
        label.typeface = ResourcesCompat.getFont(manager.context, R.font.ibm_plex_sans_regular)
        label.includeFontPadding = false

        view.findViewById<AppCompatImageView>(R.id.mpm_popup_menu_item_icon)?.apply {
            // Replaces the icon's layout params with new 24 by 24 params converted by toPx, so any
            // earlier width, height or margins are lost.
            layoutParams = LinearLayout.LayoutParams(24.toPx(), 24.toPx()).apply {
                marginEnd = 10.toPx()
            }
        }
    }
}
