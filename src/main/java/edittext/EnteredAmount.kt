package edittext

import android.widget.EditText
import app.listeners.AmountReader

/** The amount typed into this field, or null while it holds no number. */
fun EditText.enteredAmount(): Double? = AmountReader.read(this)
