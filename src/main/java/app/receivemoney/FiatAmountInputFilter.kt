/*
 * Limits typed fiat amounts to 2 decimal places, with a ceiling of maxFiatValue read from the
 * fragment's current view state on every filter call, so the limit follows the state as it
 * changes.
 */
package app.receivemoney

import android.text.InputFilter
import android.text.Spanned
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyViewState
import me.solvotix.android.presentation.zalnenia.sendmoney.characterFiltering

class FiatAmountInputFilter(val fragment: ReceiveMoneyFragment) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // The state value must be a ReceiveMoneyViewState, or the cast below throws.
        return source.characterFiltering(
            start = start,
            dest = dest,
            dstart = dstart,
            dend = dend,
            max = (fragment.viewModel.viewStateSF.value as ReceiveMoneyViewState).maxFiatValue,
            maxDecimalPlaces = 2
        )

    }

}
