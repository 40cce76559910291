/*
 * Passes one received text message to the connection's incoming-message use case, wrapped as a
 * text input.
 */
package bluetooth.protocol.io

import me.solvotix.android.data.bluetooth.protocol.connection.BTProtocolConnection
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.HandleIncomingBtMessageUseCase

class IncomingTextMessageCoroutine(
    private val connection: BTProtocolConnection,
    private val senderAddress: String,
    private val recipientAddress: String,
    private val sentAt: Long,
    private val content: String,
) {
    suspend operator fun invoke() {
        // The fields map by position rather than by name: the sender address becomes nickname, the
        // recipient address becomes uuid, and the send time becomes date.
        connection.handleIncomingBtMessageUseCase
            .execute(
                HandleIncomingBtMessageUseCase.Input.TextInput(
                    nickname = senderAddress,
                    uuid = recipientAddress,
                    date = sentAt,
                    message = content,
                )
            )
    }
}
