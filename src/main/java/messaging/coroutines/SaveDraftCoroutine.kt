/*
 * Saves or removes the draft for one conversation. Empty text with no reply target deletes the
 * stored draft. Otherwise the new Draft is compared with the stored one and written only when it
 * changed and isValidConversation accepts the nickname.
 */
package messaging.coroutines

import timber.log.Timber
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor

class SaveDraftCoroutine(
    val message: String,
    val replyId: Long,
    val conversationId: Long,
    val nickname: String,
    val interactor: DraftInteractor
) {

    suspend fun run() {
        // Both conditions must hold, so empty text with a reply id set, or any text with replyId
        // 0, goes on to be saved.
        if (message.isEmpty() && replyId == 0L) {
            Timber.d("Remove draft (conversationId: $conversationId, nickname: $nickname)")
            interactor.draftRepo.removeDraft(conversationId)
            return
        }
        val draft = interactor.getDraft(conversationId)
        val newDraft = Draft(
            conversationId = conversationId,
            nickname = nickname,
            text = message,
            replyMessageId = replyId
        )
        if (!interactor.draftChanged(draft, newDraft)) {
            Timber.d("Draft not changed")
            return
        }
        Timber.d("Save draft (conversationId: $conversationId, nickname: $nickname, message: $message)")

        val isValid = interactor.isValidConversation(nickname)
        if (isValid)
            interactor.draftRepo.saveDraft(newDraft)
        else
            Timber.d("Unable create or get conversation")
    }
}
