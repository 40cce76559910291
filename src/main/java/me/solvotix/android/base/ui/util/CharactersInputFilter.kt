package me.solvotix.android.base.ui.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets through only the [allowedChars]; [onRejected] runs whenever a character is dropped.
 */
class CharactersInputFilter(
    private val allowedChars: CharArray,
    private val onRejected: () -> Unit
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = source.subSequence(start, end)
        val kept = input.filter { it in allowedChars }
        if (kept.length == input.length) return null
        onRejected()
        return kept
    }
}
