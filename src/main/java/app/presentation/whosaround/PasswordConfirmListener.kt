/*
 * Handles a button press on the password dialog: if the typed text exactly matches a fixed string,
 * case included, the debug menu opens through the view model; otherwise a short "Wrong password"
 * toast appears.
 */
package app.presentation.whosaround

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import me.solvotix.android.presentation.whosaround.WhosAroundFragment

class PasswordConfirmListener(
    private val passwordField: EditText,
    private val fragment: WhosAroundFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        if (passwordField.text.toString() == "<debug-menu-password>") {
            fragment.viewModel.openDebugMenu()
        } else {
            Toast.makeText(fragment.requireContext(), "Wrong password",
                Toast.LENGTH_SHORT).show()
        }
    }
}
