package me.solvotix.android.domain.usecase.messaging.usecase.xmpp

import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.ResendMessagesUseCase

/**
 * Use case for resending all unsent messages which use XMPP as a transport.
 *
 * @property messageRepo message repository interface.
 * @property resendXmppMessageSameTypeUseCase use case to resend a single message.
 */
class ResendXmppMessagesUseCase(
    private val messageRepo: MessageRepo,
    private val resendXmppMessageSameTypeUseCase: ResendXmppMessageSameTypeUseCase
) : ResendMessagesUseCase() {

    /**
     * Only XMPP messages are fetched, and the timestamp is passed straight to the repository.
     */
    override suspend fun getUnsentMessages(timestamp: Long) =
        messageRepo.getUnsentXmppMessages(timestamp)

    /**
     * The nickname is ignored here; each message is resent through the XMPP same-type resend use
     * case.
     */
    override suspend fun sendMessage(nickname: String, links: MessageWithLinks) =
        resendXmppMessageSameTypeUseCase.execute(links)
}
