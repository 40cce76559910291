/*
 * Shows a confirmation dialog for deleting a chat, running one of two caller-supplied callbacks
 * depending on which button is pressed. The positive button uses the chat-delete label and the
 * negative button uses the platform cancel label.
 */
package me.solvotix.android.presentation.messaging

import android.content.Context
import android.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import me.solvotix.android.R

class MessagingDeleteDialog {

    fun showDialog(
        context: Context,
        title: String,
        message: String,
        clickPositive: () -> Unit,
        clickNegative: () -> Unit
    ) {
        // Wrapping the caller's context applies AlertDialogTheme to this dialog only, without
        // changing the theme of the hosting screen.
        MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.AlertDialogTheme))
            .apply {
                setTitle(title)
                setMessage(message)
                setNegativeButton(android.R.string.cancel) { _, _ -> clickNegative() }
                setPositiveButton(
                    R.string.chat_delete
                ) { _, _ -> clickPositive() }
            }.create().show()
    }
}
