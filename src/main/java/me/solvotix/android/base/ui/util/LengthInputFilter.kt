package me.solvotix.android.base.ui.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps the text at most [maxLength] characters; [onRejected] runs whenever input is cut.
 */
class LengthInputFilter(
    private val maxLength: Int,
    private val onRejected: () -> Unit
) : InputFilter {

    private val lengthFilter = InputFilter.LengthFilter(maxLength)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = lengthFilter.filter(source, start, end, dest, dstart, dend)
        if (result != null) onRejected()
        return result
    }
}
