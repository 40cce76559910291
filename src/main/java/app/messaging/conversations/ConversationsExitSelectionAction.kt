/*
 * Leaves selection mode on the conversation list and undoes what entering it set. It empties the
 * shared deletion list, turns off the adapter's action mode, clears the adapter's selection, hides
 * the delete button and close container, resets the count label to "0" and restores the screen
 * title with the NORMAL toolbar state.
 */
package app.messaging.conversations

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.base.ui.view.ProgressBarToolbar
import me.solvotix.android.databinding.FragmentConversationsBinding
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsFragment

class ConversationsExitSelectionAction(
    private val fragment: ConversationsFragment
) : (FragmentConversationsBinding) -> Unit {
    override fun invoke(fragmentBinding: FragmentConversationsBinding) {
        // The list is cleared in place, so the next entry into selection mode counts from zero; a
        // null value skips this step.
        fragment.viewModel.conversationListItemFromDeleteLiveData.value?.clear()
        fragment.adapter?.apply {
            setActionMode(false)
            removeSelection()
        }
        fragmentBinding.apply {
            deleteChatBtn.visibleIf(false)
            containerClose.visibleIf(false)
            textViewSelectedCount.setText("0")
            toolbar.setTitle(
                fragment.resources.getString(R.string.conversations_screen_title),
                ProgressBarToolbar.ToolbarState.NORMAL
            )
        }
    }
}
