/*
 * Marks messages in one or more conversations as read up to a cutoff date, then broadcasts each
 * message the repository returns. The input variant decides how conversation ids are found: given
 * directly, looked up by nickname type, or all ids for a nickname. Every id then goes through the
 * same mark-and-broadcast loop.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

class MarkConversationAsReadUseCase(
    private val conversationRepo: ConversationRepo,
    private val messageRepo: MessageRepo,
    private val messageBroadcastManager: MessageBroadcastManager
) : UseCase<MarkConversationAsReadUseCase.Input, Unit>() {

    override suspend fun execute(input: Input) {
        val ids = when (input) {
            is Input.ConversationId -> {
                mutableListOf(input.conversationId)
            }

            is Input.NicknameType -> {
                // If no conversation matches the nickname, execute returns at once and nothing is
                // marked or broadcast.
                val id = conversationRepo.getConversationByNicknameType(input.nickname)?.id
                    ?: return
                mutableListOf(id)
            }

            is Input.AllConversationByNickname -> {
                conversationRepo.getConversationIdsByNickname(input.nickname)
            }
        }
        ids.forEach { id ->
            // Skip conversations without an id
            id ?: return@forEach
            // Each returned message is broadcast separately, so listeners get one update per
            // message that markAllAsRead returns.
            val messageLinks = messageRepo.markAllAsRead(id, input.maxDate)
            messageLinks.forEach { message ->
                messageBroadcastManager.notifyMessageUpdated(message)
            }
        }
    }

    /**
     * Every variant defaults maxDate to Long.MAX_VALUE, so callers that omit it pass the largest
     * Long as the cutoff.
     */
    sealed class Input(
        val maxDate: Long
    ) {
        class ConversationId(
            val conversationId: Long,
            maxDate: Long = Long.MAX_VALUE
        ) : Input(maxDate)

        class NicknameType(
            val nickname: String,
            maxDate: Long = Long.MAX_VALUE
        ) : Input(maxDate)

        class AllConversationByNickname(
            val nickname: String,
            maxDate: Long = Long.MAX_VALUE
        ) : Input(maxDate)

    }

}
