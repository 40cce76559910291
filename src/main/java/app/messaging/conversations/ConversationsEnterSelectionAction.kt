/*
 * Puts the conversation list into selection mode: it clears the toolbar title, turns on the
 * adapter's action mode, passes true to visibleIf for the delete button and close container, and
 * fills the selected-count label.
 */
package app.messaging.conversations

import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.databinding.FragmentConversationsBinding
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsFragment

class ConversationsEnterSelectionAction(
    private val fragment: ConversationsFragment
) : (FragmentConversationsBinding) -> Unit {
    override fun invoke(fragmentBinding: FragmentConversationsBinding) {
        fragmentBinding.apply {
            toolbar.setTitle(null)
            // A null adapter skips the action-mode switch without failing.
            fragment.adapter?.setActionMode(true)
            deleteChatBtn.visibleIf(true)
            containerClose.visibleIf(true)
            // A null live-data value counts as zero, so the label reads "0" rather than staying
            // empty.
            textViewSelectedCount.text =
                (fragment.viewModel.conversationListItemFromDeleteLiveData.value?.size
                    ?: 0).toString()
        }
    }
}
