/*
 * Asks the application's message repository to mark all unsent messages as failed.
 */
package app.observers

import me.solvotix.android.base.ProxApplication

class MarkMessagesUnsentAction(private val proxApplication: ProxApplication) {

    suspend fun run() {
        val repo = proxApplication.messageRepo
        repo.markAllNotSendWithError()
    }
}
