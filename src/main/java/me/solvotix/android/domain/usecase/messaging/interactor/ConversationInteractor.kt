/*
 * Maps every ConversationType to a repository LiveData for the nickname and wraps the map in
 * SwitchLiveData. switchType hands the chosen type to setType, which chooses which entry the
 * exposed conversation follows.
 */
package me.solvotix.android.domain.usecase.messaging.interactor

import androidx.lifecycle.LiveData
import me.solvotix.android.base.util.SwitchLiveData
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.domain.repo.ConversationRepo

@Deprecated("Remove after checking")
class ConversationInteractor(
    private val nickname: String,
    private val conversationRepo: ConversationRepo
) {
    val conversation: LiveData<Conversation>
    init {
        // Every enum value gets an entry, so any type passed to switchType has a source.
        val map = ConversationType.values()
            .map { it to conversationRepo.getConversationByNicknameTypeLive(nickname) as LiveData<Conversation> }
            .toMap()
        conversation = SwitchLiveData(map)
    }

    /**
     * The cast matches the SwitchLiveData assigned in init.
     */
    @Throws(IllegalAccessException::class)
    fun switchType(type: ConversationType) {
        (conversation as SwitchLiveData<ConversationType, *>).setType(type)
    }
}
