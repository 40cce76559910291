/*
 * Fills one popup section with a row per exchange rate, showing the balance multiplied by that
 * rate next to the currency's title. The row for the selected currency is gold and the others are
 * white. Clicking a row passes its CourseCurrencyData to the caller's callback.
 */
package me.solvotix.android.presentation.zalnenia.wallet.popup

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import java.math.BigDecimal
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.domain.model.wallet.CourseCurrencyData

class CourseCurrencySectionBuilder(private val exchangeRates: List<CourseCurrencyData>,
                             private val menuManager: CourseCurrencyMenuManager,
                             private val balanceInBtc: BigDecimal,
                             private val selectedCourse: CourseCurrencyData?,
                             private val onCourseClick: (CourseCurrencyData) -> Unit) : (MaterialPopupMenuBuilder.SectionHolder) -> Unit {

    override fun invoke(holder: MaterialPopupMenuBuilder.SectionHolder) {
        exchangeRates.forEach {
            // Example: a balance of 0.2 at a rate of 50000.0 gives 10000.0 before formatting; the
            // BigDecimal becomes a Double first, so only Double precision is kept.
            val course = balanceInBtc.toDouble() * it.exchangeRate

            // Rows are compared by typeCurrency only, so a null selection leaves every row white.
            holder.item(menuManager.buildMenuItem(
                    "${toFiatString(course)} ${menuManager.context.getString(it.typeCurrency.titleResourceId)}",
                    if (selectedCourse?.typeCurrency != it.typeCurrency) R.color.white else R.color.gold,
                    CourseCurrencySelectAction(onCourseClick, it)
            ))
        }
    }
}
