/*
 * Shows or clears an error on a TextInputLayout, toggling the error display along with the
 * message.
 */
package me.solvotix.android.base.ui.ext

import com.google.android.material.textfield.TextInputLayout

fun <T : TextInputLayout> T.hideError() {
    error = null
    isErrorEnabled = false
}

fun <T : TextInputLayout> T.showError(err: String) {
    error = err
    isErrorEnabled = true
}
