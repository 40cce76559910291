/*
 * Shows a Material alert with the no-network layout that only its positive button can close.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import android.content.Context
import android.view.LayoutInflater

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import me.solvotix.android.databinding.DialogNoNetworkConnectionBinding

class NoNetworkConnectionDialog {
    fun showDialog(
        context: Context
    ) {
        val dialogViewBinding = DialogNoNetworkConnectionBinding.inflate(LayoutInflater.from(context))
        // show() returns the dialog, which the click listener keeps so it can dismiss it;
        // setCancelable(false) stops back presses and outside taps from closing it.
        val deleteWalletDialog = MaterialAlertDialogBuilder(context)
            .setCancelable(false).setView(dialogViewBinding.root).show()

        dialogViewBinding.let { viewBinding ->
            viewBinding.positiveBtn.setOnClickListener { deleteWalletDialog.dismiss() }
        }
    }
}
