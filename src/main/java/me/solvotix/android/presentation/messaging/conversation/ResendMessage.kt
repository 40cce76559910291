/*
 * Retries a message over the other transport: Bluetooth messages are resent through XMPP, and XMPP
 * messages through Bluetooth. The call waits for the result and logs it.
 */
package me.solvotix.android.presentation.messaging.conversation

import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.model.toData
import timber.log.Timber

class ResendMessage(private val message: MessageWithLinksData, private val viewModel: ConversationViewModel){
    suspend operator fun invoke() {
        // Any other conversation type throws IllegalStateException, and nothing is logged.
        Timber.d("Finished: result = ${when (message.message.messageType) {
            ConversationType.BLUETOOTH -> {
                Timber.d("CHECKING BLUETOOTH, retry via xmpp")
                viewModel.resendXmpp.execute(message.toData()).await()
            }
            ConversationType.XMPP -> {
                Timber.d("CHECKING XMPP, retry via BT")
                viewModel.resendBtMessage.execute(message.toData()).await()
            }
            else -> throw IllegalStateException("Incorrect message type")
        }}")
    }
}
