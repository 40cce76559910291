/*
 * Searches the current conversation for a query and stores the hits on the view model. It then
 * posts a SearchViewState built from the hit count, 1 and the first hit's id.
 */
package me.solvotix.android.presentation.messaging.conversation

import me.solvotix.android.domain.usecase.messaging.usecase.FindMessagesUseCase
import timber.log.Timber

class SearchMessages(private val query: CharSequence?,
                     private val viewModel: ConversationViewModel) {
    suspend operator fun invoke() {
        // A null or empty query skips the lookup and posts the state (0, 0, -1).
        if (query ==null || query.isEmpty()) {
            viewModel.mutableSearchViewState.postValue(ConversationViewModel.SearchViewState(0, 0, -1))
            return
        }
        // If no view state is loaded, the conversation id falls back to -1.
        val output = viewModel.findMessages.execute(FindMessagesUseCase.Input(viewModel.viewStateLD.value?.conversationId ?: -1, query.toString()))
        viewModel.foundMessages = output.messages

        Timber.d("QUERY1: $query; found: ${viewModel.foundMessages?.size}")
        viewModel.checkFoundMessages()
        val fm: Pair<Int, Int> = viewModel.foundMessages?.let { Pair(it.size, 1) } ?: Pair(0, 1)
        // No hits, or null foundMessages, give id 0. A first entry that lacks a message gives -1.
        val firstHightlightedId = viewModel.foundMessages?.let {
            if (it.isEmpty()) 0L else {
                var result = -1L
                it.first()?.message?.let { result = it.id }
                result
            }
        } ?: 0L

        viewModel.mutableSearchViewState.postValue(ConversationViewModel.SearchViewState(fm.first, fm.second, firstHightlightedId))
    }
}
