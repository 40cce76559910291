/*
 * Builds a drop-down popup for switching the currency and shows it right away, using the same
 * offsets, gravity and item styling as the rate popup. The section contents come from
 * CurrencyMenuSection, which receives this manager, the current currency and the callback. The
 * popup is visible by the time it is returned.
 */
package me.solvotix.android.presentation.zalnenia.wallet.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.github.zawadz88.materialpopupmenu.popupMenu
import me.solvotix.android.R
import me.solvotix.android.domain.model.CurrencyEnum

class SwitchCurrencyMenuManager(val context: Context) {

    /**
     * This default callback ignores the chosen currency.
     */
    object CurrencyNoOpCallback : (CurrencyEnum) -> Unit {
        override fun invoke(selectedCurrencyCode: CurrencyEnum) {
        }
    }

    /**
     * A new popup is built on each call, and nothing is kept between calls.
     */
    fun showMenuPopup(currentCurrencyCode: CurrencyEnum,
                      anchorView: View,
                      clickCallback: (CurrencyEnum) -> Unit = CurrencyNoOpCallback): MaterialPopupMenu =
            popupMenu {
                dropDownHorizontalOffset = context.resources.getDimension(R.dimen.chat_popup_item_offset_x).toInt()
                dropDownVerticalOffset = context.resources.getDimension(R.dimen.chat_popup_item_offset_y).toInt()
                dropdownGravity = Gravity.END

                // The this@ label passes the manager, because inside this block this is the
                // library's builder.
                section(CurrencyMenuSection(this@SwitchCurrencyMenuManager, currentCurrencyCode, clickCallback))

            }.also {
                it.show(context, anchorView)
            }

    /**
     * This sets the label, the resolved color, a transparent background on bind and the click
     * action, the same way as CourseCurrencyMenuManager.
     */
    internal fun buildMenuItem(text: String,
                               colorRes: Int,
                               onClick: () -> Unit): MaterialPopupMenuBuilder.ItemHolder.() -> Unit = {
        label = text
        labelColor = ContextCompat.getColor(context, colorRes)
        viewBoundCallback = customViewCallback()
        callback = onClick
    }

    /**
     * Transparent is resolved through the manager's context each time an item view is bound.
     */
    internal fun customViewCallback(): (View) -> Unit = { view ->
        view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }
}
