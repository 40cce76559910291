// Stand-in for the emoji keyboard library br.com.evdalor.emojilibrary (not served by any registry):
// the chat input, a plain EditText that opens/closes the soft keyboard and reports it to listeners.
// g (keyboard shown) and f (listeners) keep the library's field names that app code reads.
package br.com.evdalor.emojilibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import br.com.evdalor.emojilibrary.view.listeners.KeyboardListener

class EmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    var g = false
    val f = mutableListOf<KeyboardListener>()

    private val inputMethodManager
        get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun addKeyboardListener(listener: KeyboardListener) {
        f.add(listener)
    }

    fun showSoftKeyboard() {
        requestFocus()
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        g = true
        f.forEach { it.keyboardVisible() }
    }

    fun hideSoftKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        g = false
        f.forEach { it.keyboardHidden() }
    }
}
