/*
 * Looks up one conversation by its id and wraps the answer in a sealed result, so callers branch
 * on Success or Failure instead of handling a nullable conversation.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.usecase.UseCase

class GetConversationByIdUseCase(
    private val conversationRepo: ConversationRepo
) : UseCase<GetConversationByIdUseCase.Input, GetConversationByIdUseCase.Output>() {

    class Input(val conversationId: Long)

    sealed class Output {
        class Success(val conversation: Conversation) : Output()
        object Failure : Output()
    }

    override suspend fun execute(input: Input): Output {
        // A null from the repository falls through to Failure, which is the only other outcome.
        conversationRepo.getConversationById(input.conversationId)?.let {
            return Output.Success(it)
        }

        return Output.Failure
    }

}
