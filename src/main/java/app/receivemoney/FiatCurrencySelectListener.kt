/*
 * Passes the currency picked in the currency menu to the fragment's view model through
 * setFiatCurrency.
 */
package app.receivemoney

import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment

class FiatCurrencySelectListener(val fragment: ReceiveMoneyFragment): (CurrencyEnum) -> Unit {

    override fun invoke(newCurrencyCode: CurrencyEnum) {
        fragment.viewModel.setFiatCurrency(newCurrencyCode)
    }

}
