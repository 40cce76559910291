/*
 * Resolves the conversation for a nickname, creating it when the repository has none, and
 * announces new ones through the broadcast manager. The repository returns the conversation
 * together with an isNew flag, and a null result becomes Failed.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.ConversationBroadcastManager

class GetOrCreateConversationUseCase(
    private val conversationRepo: ConversationRepo,
    private val profileRepo: ProfileRepository,
    private val conversationBroadcastManager: ConversationBroadcastManager
) : UseCase<GetOrCreateConversationUseCase.Input, GetOrCreateConversationUseCase.Output>() {

    class Input(val nickname: String)

    sealed class Output {
        class Success(val conversation: Conversation) : Output()
        object Failed : Output()
    }

    override suspend fun execute(input: Input): Output {
        return conversationRepo.getOrCreateConversationByNicknameType(input.nickname)?.let {
            // Only fresh creations are broadcast, so fetching an existing conversation never fires
            // a created notification.
            if (it.isNew) {
                conversationBroadcastManager.notifyConversationCreated(it.conversation)
            }

            Output.Success(it.conversation)
        } ?: Output.Failed
    }

}
