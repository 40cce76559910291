/*
 * Maps a Bluetooth scanner state to the select-conversation toolbar. SCANNING shows the updating
 * title with a progress indicator, and IDLE shows the forward-to title in normal state. As a
 * function of the binding it can be built with the fragment and applied whenever a binding is
 * available.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import me.solvotix.android.R
import me.solvotix.android.base.ui.view.ProgressBarToolbar
import me.solvotix.android.data.bluetooth.BTScanner
import me.solvotix.android.databinding.FragmentSelectConversationBinding

class SelectConversationUpdateToolbarState(private val state: BTScanner.State, private val fragment: SelectConversationFragment) :
    (FragmentSelectConversationBinding) -> Unit {
    override fun invoke(binding: FragmentSelectConversationBinding) {
        when (state) {
            BTScanner.State.SCANNING -> binding.toolbar.setTitle(
                fragment.getString(R.string.updating),
                ProgressBarToolbar.ToolbarState.IN_PROGRESS
            )
            BTScanner.State.IDLE -> binding.toolbar.setTitle(
                fragment.getString(R.string.forward_to),
                ProgressBarToolbar.ToolbarState.NORMAL
            )
            else -> {
            }
        }
    }
}
