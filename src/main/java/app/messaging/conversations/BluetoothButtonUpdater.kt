/*
 * Sets the Bluetooth send button's enabled state and icon from the adapter's current selection,
 * checked against the view model's who's-around list. With nothing selected, the button is left
 * unchanged.
 */
package app.messaging.conversations

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment

/**
 * Disabling bt send button when there are no users to send in range
 */
class BluetoothButtonUpdater(private val fragment: ShareTextConversationFragment) : (FragmentSelectConversationBinding) -> Unit {

    override fun invoke(binding: FragmentSelectConversationBinding) {
        val adapter = fragment.adapter
        val selectedUsers = adapter.getSelectedItems()

        if (selectedUsers.isNotEmpty()) {
            // A selected conversation counts if its profile nickname matches a nearby user's
            // nickname, or if it is a note. If the who's-around value is null, only notes count.
            // One match is enough to enable the button.
            val whosAroundSelectedCount = selectedUsers.count { conversation ->
                null != fragment.viewModel.whosAroundData.value?.firstOrNull { whosAround ->
                    whosAround.user.nickName == conversation.profile?.nickname
                } || conversation.isNote
            }

            binding.buttonSendViaBt.isEnabled = whosAroundSelectedCount > 0
            binding.buttonSendViaBt.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (whosAroundSelectedCount > 0) R.drawable.ic_connected_send_bt else R.drawable.ic_connected_bt
                )
            )
        }
    }
}
