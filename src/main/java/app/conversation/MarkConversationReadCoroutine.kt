/*
 * Marks every message in the conversation with the current contact as read by running the view
 * model's mark-as-read use case with only the contact's nickname and no message date.
 */
package app.conversation

import me.solvotix.android.domain.usecase.messaging.usecase.MarkConversationAsReadUseCase
import me.solvotix.android.presentation.messaging.conversation.ConversationViewModel

internal object MarkConversationReadCoroutine {
    suspend fun markConversationRead(model: ConversationViewModel) {
        val markConversationAsReadUseCase = model.markConversationAsRead
        val input = MarkConversationAsReadUseCase.Input.AllConversationByNickname(model.contactProfile.nickname)
        markConversationAsReadUseCase.execute(input)
    }
}
