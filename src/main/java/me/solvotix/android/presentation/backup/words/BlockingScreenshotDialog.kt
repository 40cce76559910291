/*
 * Shows an inflated layout in a Material dialog that back press and outside touches cannot close.
 */
package me.solvotix.android.presentation.backup.words

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import me.solvotix.android.databinding.DialogBlockingScreenshotBinding
import ui.DialogClickListener

class BlockingScreenshotDialog {

    fun showDialog(context: Context) {
        val binding = DialogBlockingScreenshotBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setView(binding.root)
            .show()
        // Attached after show() because the listener takes the dialog instance, which show()
        // returns.
        binding.positiveBtn.setOnClickListener(DialogClickListener(dialog, 0))
    }

}
