/*
 * Builds a drop-down popup listing the balance converted at each supplied exchange rate, and shows
 * it right away. showMenuPopup sets the offsets and gravity, then hands the section to
 * CourseCurrencySectionBuilder, which calls back into buildMenuItem for each row. Each row's click
 * goes through CourseCurrencySelectAction to the caller's callback. The manager's context is
 * shared with the builder for dimensions, colors and currency titles.
 */
package me.solvotix.android.presentation.zalnenia.wallet.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.github.zawadz88.materialpopupmenu.popupMenu
import java.math.BigDecimal
import me.solvotix.android.R
import me.solvotix.android.domain.model.wallet.CourseCurrencyData

class CourseCurrencyMenuManager(val context: Context) {

    /**
     * This default callback ignores the choice, so a caller can show the menu for display only.
     */
    object CourseCurrencyNoOpCallback : (CourseCurrencyData) -> Unit {

        override fun invoke(currency: CourseCurrencyData) {
        }
    }

    /**
     * The menu is rebuilt from the given list and selection on every call, and the popup is
     * returned after it is shown, so the caller can keep a handle to it.
     */
    fun showMenuPopup(currentBalanceInBtc: BigDecimal,
                      exhangeRateList: List<CourseCurrencyData>,
                      selectedCurrencyCode: CourseCurrencyData?,
                      anchorView: View,
                      clickCallback: (CourseCurrencyData) -> Unit = CourseCurrencyNoOpCallback): MaterialPopupMenu =
        popupMenu {
            // Dimension values are pixel floats, and toInt truncates them.
            dropDownHorizontalOffset = context.resources.getDimension(R.dimen.chat_popup_item_offset_x).toInt()
            dropDownVerticalOffset = context.resources.getDimension(R.dimen.chat_popup_item_offset_y).toInt()
            dropdownGravity = Gravity.END

            // The this@ label is needed because, inside the popupMenu block, this refers to the
            // library's builder and not to the manager.
            section(CourseCurrencySectionBuilder(exhangeRateList, this@CourseCurrencyMenuManager, currentBalanceInBtc,
                    selectedCurrencyCode, clickCallback))

        }.also {
            // Because show runs inside also, the popup is already on screen when it is returned.
            it.show(context, anchorView)
        }

    /**
     * This returns a configuration lambda rather than an item, and the library applies it when the
     * item is added to a section; colorRes is resolved against the manager's context.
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
     * Each item view's background is set to transparent when the library binds it.
     */
    internal fun customViewCallback(): (View) -> Unit = { view ->
        view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }
}
