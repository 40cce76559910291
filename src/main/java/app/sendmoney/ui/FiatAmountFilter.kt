/*
 * Input filter for the fiat amount field that delegates to characterFiltering, passing 2 and a
 * limit taken from maxFiatValue.
 */
package app.sendmoney.ui

import android.text.InputFilter
import android.text.Spanned
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyViewState
import me.solvotix.android.presentation.zalnenia.sendmoney.characterFiltering

class FiatAmountFilter(
    private val fragment: SendMoneyFragment
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The limit is read from the view state on every edit, so it follows state changes, and it
        // falls back to 0.0 when there is no state.
        return source.characterFiltering(
            start, dest, dstart, dend, (fragment.viewModel.viewStateSF.value
                    as SendMoneyViewState?)?.maxFiatValue ?: 0.0, 2
        )
    }
}
