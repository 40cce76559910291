/*
 * Shows a Material dialog that names a blocked profile by nickname and wires its two buttons to
 * listeners built around that dialog. Only the positive button's listener receives the caller's
 * callback.
 */
package me.solvotix.android.presentation.home

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.listeners.DismissDialogClickListener
import app.ui.listeners.MultiClickListener
import me.solvotix.android.R
import me.solvotix.android.databinding.DialogBlockedProfileBinding

class ProfileBlockedDialog {

    fun showDialog(
        context: Context,
        nickName: String,
        clickPositive: () -> Unit,
    ) {
        val binding = DialogBlockedProfileBinding.inflate(LayoutInflater.from(context))

        // show() both builds and displays the dialog and returns the instance the button listeners
        // need. setCancelable(false) stops back presses and outside taps from closing it.
        val dialog = MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setView(binding.root)
            .show()

        // The nickname fills the placeholder in the description string resource.
        binding.description.text =
            context.getString(R.string.profile_blocked_dialog_description, nickName)

        binding.negativeBtn.setOnClickListener(MultiClickListener(dialog))

        binding.positiveBtn.setOnClickListener(
            DismissDialogClickListener(dialog, clickPositive, 1)
        )
    }
}
