/*
 * Configures one switch-currency popup-menu item when invoked with its holder: it sets the label
 * and click callback and hooks in the manager's view-bound callback.
 */
package app.wallet.popup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import me.solvotix.android.presentation.zalnenia.wallet.popup.SwitchCurrencyMenuManager

class SwitchCurrencyItemSetup(
    @JvmField val label: String,
    @JvmField val manager: SwitchCurrencyMenuManager,
    @JvmField @ColorRes val labelColor: Int,
    @JvmField val callback: () -> Unit
) : (MaterialPopupMenuBuilder.ItemHolder) -> Unit {

    override fun invoke(holder: MaterialPopupMenuBuilder.ItemHolder) {
        holder.let {
            it.label = label
            // The @ColorRes id is turned into a colour int through the manager's context before
            // the builder receives it.
            it.labelColor = ContextCompat.getColor(manager.context, labelColor)
            it.callback = callback
            it.viewBoundCallback = manager.customViewCallback()
        }
    }
}
