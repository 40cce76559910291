/*
 * Maps the repo's live conversation list to the conversations whose unread count is above zero.
 * The filter is recomputed each time the source emits, and only while conversationsLD has an
 * active observer.
 */
package me.solvotix.android.domain.usecase.messaging.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import me.solvotix.android.data.database.entity.ConversationView
import me.solvotix.android.domain.repo.ConversationRepo

/**
 * The conversations that hold unread messages; callers count them.
 */
class UnreadConversationsCountInteractor(private val conversationRepo: ConversationRepo) {

    val conversationsLD: LiveData<List<ConversationView>> =
        Transformations.map(conversationRepo.getConversationViewListLive()) { conversations ->
            conversations.filter { it.unreadMessageCount > 0 }
        }
}
