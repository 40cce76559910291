/*
 * Forwards answer clicks from a view to the fragment's view model, casting each value to a
 * BotAnswer.
 */
package me.solvotix.android.presentation.messaging.bots

import me.solvotix.android.base.ui.view.OnClickAnswerListener

class BotAnswerClickListener(private val fragment: BotConversationFragment) : OnClickAnswerListener {
    override fun itemAnswerClick(value: Any) {
        fragment.viewModel.onPollAnswerClicked(value as BotConversationViewState.BotAnswer)
    }
}
