/*
 * Sends logs while swapping the share button for a progress indicator, then restores it; the last
 * send argument is the list joined with hyphens, Int 118 becoming "118".
 */
package sharelogs.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible

import me.solvotix.android.presentation.zalnenia.settings.sharelogs.ShareLogsFragment

class ShareLogsSendAction(val fragment: ShareLogsFragment) {

    suspend fun sendLogs() {
        val list = arrayListOf("Nimbra", "1.21.0", 118, "prod")
        // With no binding, the whole block, including the send, is skipped.
        fragment.binding?.run {
            btShareLogs.isGone = true
            logsProgress.isVisible = true

            fragment.logsSender.send("Logs", "Nimbra logs", "support@nimbra.example", list.joinToString("-"))

            logsProgress.isGone = true
            btShareLogs.isVisible = true
        }
    }
}
