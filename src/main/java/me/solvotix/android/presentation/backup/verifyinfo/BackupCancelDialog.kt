/*
 * Builds a Material alert dialog from an inflated layout and shows it, then wires its checkbox,
 * message text and two buttons to listener objects. Both the dialog and the caller's positive
 * callback are given to those listeners.
 */
package me.solvotix.android.presentation.backup.verifyinfo

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.listeners.DismissDialogClickListener
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.MultiCheckedChangeListener
import app.ui.listeners.MultiClickListener
import me.solvotix.android.databinding.DialogBackupCancelBinding

class BackupCancelDialog {
    fun showDialog(context: Context, clickPositive: () -> Unit) {
        val binding = DialogBackupCancelBinding.inflate(LayoutInflater.from(context))
        // Because cancelable is false, back presses and touches outside the dialog do not close
        // it.
        MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setView(binding.root)
            .show()
            .also { dialog ->
                binding.checkbox.setOnCheckedChangeListener(MultiCheckedChangeListener(binding, context))
                // Listeners are attached inside also, after show(), because the button listeners
                // need the dialog instance that show() returns.
                binding.messageCheckbox.setOnClickListener(MultiClickListener(binding))
                binding.negativeBtn.setOnClickListener(DispatchingClickListener(dialog))
                // clickPositive is passed through here and is not called in this method.
                binding.positiveBtn.setOnClickListener(DismissDialogClickListener(dialog, clickPositive, 0))
            }
    }
}
