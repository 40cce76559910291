/*
 * Sets the conversations toolbar title and its progress state from a ConversationStatus, as a
 * function object applied to the screen's binding.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import me.solvotix.android.R
import me.solvotix.android.base.ui.view.ProgressBarToolbar
import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.databinding.FragmentConversationsBinding

class ToolbarStateUpdater(
    private val status: ConversationStatus?,
    private val fragment: ConversationsFragment
) : (FragmentConversationsBinding) -> Unit {

    override fun invoke(binding: FragmentConversationsBinding) {
        // CONNECTING shows the updating text with IN_PROGRESS. Every other value, null included,
        // shows the screen title with NORMAL.
        when (status) {
            ConversationStatus.CONNECTING -> binding.toolbar.setTitle(
                fragment.getString(R.string.updating),
                ProgressBarToolbar.ToolbarState.IN_PROGRESS
            )
            else -> binding.toolbar.setTitle(
                fragment.getString(R.string.conversations_screen_title),
                ProgressBarToolbar.ToolbarState.NORMAL
            )
        }
    }
}
