/*
 * Fetches or creates the conversation with the given profile, caches it on the view model and
 * posts a UserProfileViewState built from that profile. Missing optional text fields become empty
 * strings, and the conversation-derived fields fall back to defaults when no conversation is
 * known.
 */
package app.conversation

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.presentation.messaging.conversation.ConversationViewModel
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewState

internal object UserProfileStateCoroutine {
    suspend fun loadUserProfileState(model: ConversationViewModel, profileFrom: ProxProfile) {
        var getOrCreateConversation = model.getOrCreateConversation
        val result = getOrCreateConversation.execute(GetOrCreateConversationUseCase.Input(profileFrom.nickname))
        if (result is GetOrCreateConversationUseCase.Output.Success) {
            model.conversation = result.conversation
        }
        // This is read after the update, so a failed use case leaves whatever conversation the
        // view model held before, possibly null.
        val conversation = model.conversation
        // postValue may be called from any thread. With no conversation, muted becomes false and
        // the id becomes -1, while blocked comes from the view model's contact profile rather than
        // profileFrom.
        model.mutableViewState.postValue(UserProfileViewState(profileFrom.nickname, profileFrom.btAvatarUri ?: "", profileFrom.fullAvatarUri ?: "", profileFrom.fullName ?: "", profileFrom.description ?: "", profileFrom.link ?: "",
            profileFrom.userColorHex, profileFrom.btcAddress ?: "", profileFrom.selletixAddress ?: "", profileFrom.menaAddress ?: "", -1, false, conversation?.muted ?: false, conversation?.id ?: -1L,
            blocked = model.contactProfile.blocked))
    }
}
