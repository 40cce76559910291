/*
 * Passes a chosen rate to setCurrentCourseCurrency; the field named viewModel holds the fragment,
 * whose own viewModel receives the call.
 */
package app.bitcoin.tab

import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment

/** Колбэк выбора валюты. */
internal class SetCourseCurrencyLambda(
    private val viewModel: BitcoinTabFragment
) : (CourseCurrencyData) -> Unit {
    override fun invoke(data: CourseCurrencyData) {
        viewModel.viewModel.setCurrentCourseCurrency(data)
    }
}
