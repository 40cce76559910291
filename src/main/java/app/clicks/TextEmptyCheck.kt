package app.clicks

import android.widget.EditText
import timber.log.Timber

/** Length of the text in a field, logged under the given name (0 when the field is empty). */
object TextEmptyCheck {
    fun textLength(editText: EditText, name: String): Int {
        val length = editText.text?.length ?: 0
        Timber.d("$name length: $length")
        return length
    }
}
