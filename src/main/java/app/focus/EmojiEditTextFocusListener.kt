package app.focus

import android.view.View
import br.com.evdalor.emojilibrary.view.EmojiEditText

class EmojiEditTextFocusListener(private val editText: EmojiEditText) : View.OnFocusChangeListener {

    /**
     * Losing focus does nothing here; g and the listeners are touched only on gain.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // gaining focus marks the keyboard as shown and tells every keyboard listener
        if (hasFocus) {
            editText.g = true
            editText.f.forEach { it.keyboardVisible() }
        }
    }

}
