/*
 * Sends a chat message over XMPP as this class's version of the shared send-message use case. The
 * message is posted inside the OpenFire API's connection wrapper, and the wrapper's response is
 * reduced to a single Boolean. Only text and bot JSON messages are posted; any other type gives
 * false without posting. A true result also records a sent-message analytics event.
 */
package me.solvotix.android.domain.usecase.messaging.usecase.xmpp

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.util.XmlTextValidator
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.xmpp.OpenFireApi
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import timber.log.Timber
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class SendXmppMessageUseCase(
    messageRepo: MessageRepo,
    messageBroadcastManager: MessageBroadcastManager,
    ui: CoroutineContext,
    private val openFireApi: OpenFireApi,
    private val xmlTextValidator: XmlTextValidator,
    private val analytic: Analytic,
    chatHistoryRepo: ChatHistoryRepo
) : SendMessageUseCase(messageRepo, messageBroadcastManager, ui, chatHistoryRepo) {
    override suspend fun sendMessage(
        jabberId: String,
        message: MessageWithLinks
    ): Boolean {
        // The outcome counts as sent only when the response is the Executed variant; any other
        // ExecuteResponse variant gives false.
        val isSent = when (val response = openFireApi.executeWithConnection {
                when(message.message.type) {
                    MessageType.TEXT, MessageType.BOT_JSON_MESSAGE -> {
                        // A message with no remote UUID gets a fresh random one for this post
                        // only, since nothing here writes it back to the message. The parent
                        // message's remote UUID, or null when there is no parent, goes in as the
                        // last argument.
                        with(openFireApi) { postMessage(
                            jabberId,
                            message.message.date,
                            message.message.remoteUuid ?: UUID.randomUUID().toString(),
                            // the text is escaped for XML before it is sent
                            xmlTextValidator.getEscapedString(message.message.text.orEmpty()),
                            message.parentMessage?.remoteUuid
                        ) }
                    }
                    else -> {
                        // Other message types are logged and reported as not sent.
                        Timber.i("Not supported yet")
                        false
                    }
                }
            }) {
            is OpenFireApi.ExecuteResponse.Executed -> response.result as Boolean
            else -> false
        }
        // apply hands back the same Boolean, so the caller gets the send result unchanged, and the
        // event is tracked only when it is true.
        return isSent.apply { if (this) analytic.track(AnalyticEvent.SentInternetMessage) }
    }
}
