/*
 * Tints the right-side compound drawable of an EditText according to focus, then reports the focus
 * state to a caller-supplied callback. On focus gain the drawable gets tintColorRes; on focus loss
 * it gets white.
 */
package app.edittext

import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import me.solvotix.android.R

class EditTextFocusTintListener(
    val editText: EditText,
    val drawableRes: Int,
    val tintColorRes: Int,
    val onFocusChanged: (Boolean) -> Unit
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val drawable = ContextCompat.getDrawable(editText.context, drawableRes)

        if (hasFocus) {
            drawable?.let {
                drawable.setTint(
                    ContextCompat.getColor(
                        editText.context,
                        tintColorRes
                    )
                )
            }
        } else if (!hasFocus && drawable != null) {
            drawable.setTint(
                ContextCompat.getColor(
                    editText.context,
                    R.color.white
                )
            )
        }

        // The drawable is re-set with its intrinsic bounds on every change. If loading returned
        // null, the right slot is cleared.
        editText.setCompoundDrawablesWithIntrinsicBounds(
            null, null, drawable, null
        )

        // The callback runs only after the drawable has been updated.
        onFocusChanged.invoke(hasFocus)
    }
}
