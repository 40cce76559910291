/*
 * Input filter for the crypto amount field that hands every edit to characterFiltering with the
 * fixed arguments 1.0E9 and 8, and keeps no state of its own.
 */
package app.sendmoney.ui

import android.text.InputFilter
import android.text.Spanned
import me.solvotix.android.presentation.zalnenia.sendmoney.characterFiltering

object BtcAmountFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? =
        source.characterFiltering(
            start, dest, dstart, dend, 1.0E9, 8
        )
}
