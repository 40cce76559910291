package app.listeners

import android.widget.EditText

/**
 * Reads the number typed into an amount field; empty or unparsable text (such as a lone ".")
 * gives null.
 */
object AmountReader {
    fun read(editText: EditText): Double? = editText.text.toString().toDoubleOrNull()
}

/** The same read as [AmountReader.read], as an extension. */
fun EditText.read(): Double? = AmountReader.read(this)
