/*
 * Passes the nickname and muted flag straight to ConversationRepo.muteConversation in one suspend
 * call, with no checks or other logic of its own.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.usecase.UseCase

class MuteConversationUseCase(
    private val conversationRepo: ConversationRepo
) : UseCase<MuteConversationUseCase.Input, Unit>() {

    override suspend fun execute(input: Input) {
        conversationRepo.muteConversation(input.nickname, input.muted)
    }

    class Input(
        val nickname: String,
        val muted: Boolean
    )
}
