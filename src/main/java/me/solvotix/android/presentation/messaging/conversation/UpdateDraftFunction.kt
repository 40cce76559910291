/*
 * Exposes updateDraftInternal as a (String) -> Unit callback and forwards the text unchanged.
 */
package me.solvotix.android.presentation.messaging.conversation

class UpdateDraftFunction(private val viewModel: ConversationViewModel) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.updateDraftInternal(text)
    }
}
