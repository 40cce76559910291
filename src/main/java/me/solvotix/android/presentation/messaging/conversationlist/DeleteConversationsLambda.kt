/*
 * Forwards a no-argument call to the fragment's view model so that it deletes the conversations.
 */
package me.solvotix.android.presentation.messaging.conversationlist

class DeleteConversationsLambda(private val fragment: ConversationsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.deleteConversations()
    }

}
