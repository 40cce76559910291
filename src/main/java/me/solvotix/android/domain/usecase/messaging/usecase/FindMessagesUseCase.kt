/*
 * Looks up the messages of one conversation that match a text query through the message
 * repository, and maps each stored message-with-links relation to its domain form.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.model.toDomain
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase

class FindMessagesUseCase(
    private val messageRepo: MessageRepo,
) : UseCase<FindMessagesUseCase.Input, FindMessagesUseCase.Output>() {

    override suspend fun execute(input: Input): Output {
        val relations = messageRepo.getMessagesByQuery(input.conversationId, input.query)

        // The order and count follow the repository result, so an empty result gives an empty
        // list.
        return Output(
            relations.map(MessageWithLinks::toDomain)
        )
    }

    class Input(
        val conversationId: Long,
        val query: String,
    )

    class Output(
        val messages: List<MessageWithLinksData>,
    )
}
