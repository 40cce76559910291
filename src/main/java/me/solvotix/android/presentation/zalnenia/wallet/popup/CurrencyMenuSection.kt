/*
 * Adds the five currency entries to a popup menu section in a fixed order: USD, RUB, EUR, CNY,
 * AED. Each entry is built through the manager's buildMenuItem from a localized label, a color and
 * a select action that wraps onCurrencySelected for that currency. The manager also supplies the
 * context used to load the labels.
 */
package me.solvotix.android.presentation.zalnenia.wallet.popup

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import me.solvotix.android.R
import me.solvotix.android.domain.model.CurrencyEnum

/**
 * Fills the currency menu section; the selected currency is highlighted in gold.
 */
class CurrencyMenuSection(
    private val manager: SwitchCurrencyMenuManager,
    private val selectedCurrency: CurrencyEnum,
    private val onCurrencySelected: (CurrencyEnum) -> Unit,
) : Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {


    /**
     * Only the entry equal to selectedCurrency gets gold. Example: with EUR selected, EUR is gold
     * and the other four are white; a selected currency outside these five leaves every entry
     * white.
     */
    override fun invoke(p1: MaterialPopupMenuBuilder.SectionHolder) {
        p1.item(
            manager.buildMenuItem(
                manager.context.getString(R.string.send_money_currency_code_usd),
                if (selectedCurrency == CurrencyEnum.USD) {
                    R.color.gold
                } else {
                    R.color.white
                },

                UsdSelectAction(onCurrencySelected)
            )
        )
        p1.item(
            manager.buildMenuItem(
                manager.context.getString(R.string.send_money_currency_code_rub),
                if (selectedCurrency == CurrencyEnum.RUB) {
                    R.color.gold
                } else {
                    R.color.white
                },
                RubSelectAction(onCurrencySelected)
            )
        )
        p1.item(
            manager.buildMenuItem(
                manager.context.getString(R.string.send_money_currency_code_eur),
                if (selectedCurrency == CurrencyEnum.EUR) {
                    R.color.gold
                } else {
                    R.color.white
                },
                EurSelectAction(onCurrencySelected)
            )
        )
        p1.item(
            manager.buildMenuItem(
                manager.context.getString(R.string.send_money_currency_code_cny),
                if (selectedCurrency == CurrencyEnum.CNY) {
                    R.color.gold
                } else {
                    R.color.white
                },
                CnySelectAction(onCurrencySelected)
            )
        )
        p1.item(
            manager.buildMenuItem(
                manager.context.getString(R.string.send_money_currency_code_aed),
                if (selectedCurrency == CurrencyEnum.AED) {
                    R.color.gold
                } else {
                    R.color.white
                },
                AedSelectAction(onCurrencySelected)
            )
        )
    }
}
