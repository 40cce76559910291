/*
 * Builds the conversation's display list and publishes it on the UI context. Messages are walked
 * oldest to newest, and each item is pushed onto the front, so the finished list runs newest
 * first. Date headers are added when the date moves on, and a progress item goes at the tail when
 * more history can load.
 */
package me.solvotix.android.presentation.messaging.conversation

import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import timber.log.Timber

class BuildList(private val messages: List<MessageWithLinksData>,
                private val viewModel: ConversationViewModel,
                private val canLoadMore: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val list = LinkedList<MessageListItem>()
        var currentDate: Long? = null
        // Sorted newest first, so last() is the oldest message; its header seeds the list and ends
        // up at the tail once later items are pushed in front of it.
        val sortedList = messages.sortedByDescending { messageWithLinksData -> messageWithLinksData.message.date }
        if (sortedList.isNotEmpty()) {
            currentDate = viewModel.getDate(sortedList.last().message.date)
            list.add(MessageListItem.DateItem(currentDate))
        }
        for (i in sortedList.asReversed()) {
            val date = viewModel.getDate(i.message.date)

            if (currentDate == null) {
                currentDate = date
            } else {
                // A header is added only when this message's date is later than the current one,
                // so messages that map to the same date share one header.
                if (date > viewModel.getDate(currentDate)) {
                    list.addFirst(MessageListItem.DateItem(date))
                    currentDate = date
                }
            }
            when(i.message.type) {
                MessageType.SOLVOTIX_CHANGED -> {
                    val profile = viewModel.getProfile.execute(
                            GetProfileUseCase.Input(viewModel.contactProfile.nickname))?.profile
                    profile?.let {
                        list.addFirst(MessageListItem.SolvotixChangedItem(it.copy(lastUpdated = i.message.date)))
                    }
                }
                // Disconnect events add no item to the list.
                MessageType.XMPP_DISCONNECTED, MessageType.BT_DISCONNECTED -> {}
                else ->  viewModel.prepareTextMessage(list, i)
            }
            // If the scope is cancelled, the build stops and nothing is posted.
            if (!scope.isActive) return
        }
        if (sortedList.isNotEmpty() && canLoadMore)
            list.add(MessageListItem.ProgressItem)
        Timber.i("CHECKUSHKA " + list.size)
        if (!scope.isActive) return
        // When nothing has been shown yet, the first post waits 150 ms.
        if (viewModel.messageListItems.value.isNullOrEmpty()) delay(150)
        withContext(viewModel.uiContext) { PostListItems(viewModel, list).invoke() }
    }
}
