package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

/**
 * Adds a SOLVOTIX_CHANGED service message. The base class skips it and returns Failed when the
 * conversation has no messages yet.
 */
class AddSolvotixChangedMessageUseCase(

    getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    messageRepo: MessageRepo,
    messageBroadcastManager: MessageBroadcastManager,
    getUTCTimestampUseCase: GetUTCTimestampUseCase,
    chatHistoryRepo: ChatHistoryRepo

) : AddServiceMessageUseCase(

    getOrCreateConversationUseCase,
    messageRepo,
    messageBroadcastManager,
    getUTCTimestampUseCase,
    chatHistoryRepo

) {

    override fun getMessageType(): MessageType = MessageType.SOLVOTIX_CHANGED

}
