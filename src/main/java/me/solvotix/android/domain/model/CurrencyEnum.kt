/*
 * Five currencies, each pairing a string resource for its code, a drawable for its dropdown and a
 * literal symbol shown as its icon. values() and ordinal follow declaration order (USD, RUB, EUR,
 * CNY, AED), so reordering entries changes both.
 */
package me.solvotix.android.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import me.solvotix.android.R

@Keep
enum class CurrencyEnum(
    @StringRes val titleResourceId: Int,
    @DrawableRes val dropdownDrawableId: Int,

    val iconSymbol: String
) {
    USD (
        titleResourceId = R.string.currency_code_usd,
        dropdownDrawableId = R.drawable.ic_usd_dropdown,
        iconSymbol = "$"
    ),
    RUB (
        titleResourceId = R.string.currency_code_rub,
        dropdownDrawableId = R.drawable.ic_rub_dropdown,
        iconSymbol = "₽"
    ),
    EUR (
        titleResourceId = R.string.currency_code_euro,
        dropdownDrawableId = R.drawable.ic_euro_dropdown,
        iconSymbol = "€"
    ),
    CNY (
        titleResourceId = R.string.currency_code_cny,
        dropdownDrawableId = R.drawable.ic_cny_dropdown,
        iconSymbol = "¥"
    ),
    /**
     * Unlike the others, this symbol is several characters long.
     */
    AED (
        titleResourceId = R.string.currency_code_aed,
        dropdownDrawableId = R.drawable.ic_aed_dropdown,
        iconSymbol = "د.إ"
    );
}
