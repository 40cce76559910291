/*
 * Limits typed BTC amounts to at most 8 decimal places and a ceiling of 1E9 by handing the edit to
 * the shared characterFiltering helper. It keeps no state, so a single instance can be shared.
 */
package app.receivemoney

import android.text.InputFilter
import android.text.Spanned
import me.solvotix.android.presentation.zalnenia.sendmoney.characterFiltering

object BtcAmountInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        return source.characterFiltering(
            start = start,
            dest = dest,
            dstart = dstart,
            dend = dend,
            max = 1E9,
            maxDecimalPlaces = 8
        )

    }

}
