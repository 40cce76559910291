/*
 * Reads drafts by conversation id or nickname and saves edits in the background. updateDraft
 * copies the draft's fields, then, on the injected context, checks that
 * GetOrCreateConversationUseCase returns Success for the nickname. It writes only when
 * draftChanged finds a difference from the draft stored under the same conversation id. Callers of
 * updateDraft get no result or completion signal.
 */
package me.solvotix.android.domain.usecase.messaging.interactor

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.domain.repo.DraftRepo
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase

class DraftInteractor(
    internal val draftRepo: DraftRepo,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    io: CoroutineContext
) {
    private val scope = CoroutineScope(io)

    suspend fun getDraft(conversationId: Long): Draft? =
            draftRepo.getDraft(conversationId)

    fun updateDraft(draft: Draft) {
        val conversationId = draft.conversationId
        val nickname = draft.nickname
        // Null text becomes empty text, so a null edit after a saved empty draft is not a change.
        val text = draft.text ?: ""
        val replyMessageId = draft.replyMessageId
        scope.launch {
            // Returns without saving unless the conversation lookup or creation reports Success.
            if (!isValidConversation(nickname)) return@launch
            val newDraft = Draft(
                conversationId = conversationId,
                nickname = nickname,
                text = text,
                replyMessageId = replyMessageId
            )
            // Reading and saving are separate repository calls.
            if (draftChanged(draftRepo.getDraft(conversationId), newDraft)) {
                draftRepo.saveDraft(newDraft)
            }
        }
    }

    suspend fun getDraft(nickname: String): Draft? =
            draftRepo.getDraft(nickname)

    // A draft counts as changed when there was none before or its reply target or text differs.
    internal fun draftChanged(oldDraft: Draft?, newDraft: Draft): Boolean =
        oldDraft == null
            || oldDraft.replyMessageId != newDraft.replyMessageId
            || oldDraft.text != newDraft.text

    /**
     * Any Output other than Success counts as invalid.
     */
    internal suspend fun isValidConversation(nickname: String): Boolean =
        getOrCreateConversationUseCase.execute(GetOrCreateConversationUseCase.Input(nickname)) is
            GetOrCreateConversationUseCase.Output.Success
}
