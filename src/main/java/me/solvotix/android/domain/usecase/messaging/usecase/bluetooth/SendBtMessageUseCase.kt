/*
 * Sends one stored message over Bluetooth and reports whether it went through. The work runs
 * inside btProtocolApi.executeWithConnection, which hands the block a connection for the
 * conversation; only TEXT messages are actually sent, and any other type is logged and counts as
 * not sent. The block's Boolean comes back wrapped in an Executed response, and any other response
 * from executeWithConnection becomes false. A successful send is also recorded as an analytics
 * event.
 */
package me.solvotix.android.domain.usecase.messaging.usecase.bluetooth

import kotlin.coroutines.CoroutineContext

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

import timber.log.Timber

class SendBtMessageUseCase(
    messageRepo: MessageRepo,
    messageBroadcastManager: MessageBroadcastManager,
    ui: CoroutineContext,
    private val btProtocolApi: BTProtocolApi,
    private val analytic: Analytic,
    chatHistoryRepo: ChatHistoryRepo,
) : SendMessageUseCase(messageRepo, messageBroadcastManager, ui, chatHistoryRepo) {

    override suspend fun sendMessage(conversationUuid: String, linksMessage: MessageWithLinks): Boolean {
        val result = btProtocolApi.executeWithConnection(conversationUuid) { btConnection ->
            var isSuccess = false

            when (linksMessage.message.type) {
                MessageType.TEXT -> {
                    isSuccess = btProtocolApi.sendText(
                        btConnection.connection,
                        linksMessage.message.text.orEmpty(),
                        linksMessage.message.date,
                        linksMessage.message.remoteUuid.orEmpty()
                    )
                }
                else -> Timber.i("Not supported yet")
            }

            isSuccess
        }

        return when (result) {
            is BTProtocolApi.ExecuteResponse.Executed<*> -> {
                // The cast holds because the block above always returns the Boolean isSuccess.
                val isMessageSent = result.result as Boolean
                if (isMessageSent) {
                    // The event is tracked only for a confirmed send, not for failures or for
                    // unsupported types.
                    analytic.track(AnalyticEvent.SentBtMessage)
                }

                isMessageSent
            }
            else -> {
                false
            }
        }
    }
}
