/*
 * Applies label styling to a popup item view: 14sp scale-independent text, end alignment, IBM Plex
 * Sans regular and no font padding.
 */
package app.wallet.popup

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.wallet.popup.SwitchCurrencyMenuManager

class SwitchCurrencyLabelStyler(
    @JvmField val manager: SwitchCurrencyMenuManager
) : (View) -> Unit {

    override fun invoke(view: View) {
        (view.findViewById<View>(R.id.mpm_popup_menu_item_label) as TextView).run {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            typeface = ResourcesCompat.getFont(manager.context, R.font.ibm_plex_sans_regular)
            includeFontPadding = false
        }
    }
}
