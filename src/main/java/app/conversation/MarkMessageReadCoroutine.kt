/*
 * Marks the conversation read against the message at one list position, taking that message from
 * the current value of the view model's messages LiveData instead of observing it.
 */
package app.conversation

import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.usecase.messaging.usecase.MarkConversationAsReadUseCase
import me.solvotix.android.presentation.messaging.conversation.ConversationViewModel

internal object MarkMessageReadCoroutine {
    suspend fun markMessageRead(model: ConversationViewModel, position: Int) {
        // getOrNull yields null both when the list is not loaded yet and when the position is out
        // of range, and both cases return early below.
        val messageWithLinksData: MessageWithLinksData? = model.messagesLiveData.value?.getOrNull(position)
        // The message at position 0 is always marked; any other only while it is incoming and unread.
        if (messageWithLinksData == null || (!messageWithLinksData.message.incoming || messageWithLinksData.message.read) && position != 0) {
            return
        }
        val markConversationAsReadUseCase = model.markConversationAsRead
        // The message's date is passed along with the nickname, which is the only difference from
        // marking the whole conversation.
        val input = MarkConversationAsReadUseCase.Input.AllConversationByNickname(model.contactProfile.nickname,
            messageWithLinksData.message.date)
        markConversationAsReadUseCase.execute(input)
    }
}
