/*
 * Sets the share screen's toolbar from a scanner state: a progress look while scanning, the normal
 * title when idle. The fragment passes an instance to withBinding from updateToolbarState.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import me.solvotix.android.R
import me.solvotix.android.base.ui.view.ProgressBarToolbar
import me.solvotix.android.data.bluetooth.BTScanner
import me.solvotix.android.databinding.FragmentSelectConversationBinding

class ShareTextUpdateToolbarState(
    private val state: BTScanner.State,
    private val fragment: ShareTextConversationFragment,
) : Function1<FragmentSelectConversationBinding, Unit> {
    override fun invoke(binding: FragmentSelectConversationBinding) {
        // States other than SCANNING and IDLE leave the toolbar unchanged. Titles come from
        // fragment.getString, which throws IllegalStateException if the fragment is not attached.
        when (state) {
            BTScanner.State.SCANNING -> {
                binding.toolbar.setTitle(
                    title = fragment.getString(R.string.updating),
                    toolbarState = ProgressBarToolbar.ToolbarState.IN_PROGRESS
                )
            }
            BTScanner.State.IDLE -> {
                binding.toolbar.setTitle(
                    title = fragment.getString(R.string.share_to),
                    toolbarState = ProgressBarToolbar.ToolbarState.NORMAL
                )
            }
            else -> {}
        }
    }
}
