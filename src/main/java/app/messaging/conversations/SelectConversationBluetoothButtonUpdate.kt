/*
 * Enables the send-via-Bluetooth button and picks its icon from how many selected conversations
 * can be reached over Bluetooth. A selected item counts when the fragment's nearby-users data
 * holds a user with the same nickname, or when the item is a note.
 */
package app.messaging.conversations

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment

class SelectConversationBluetoothButtonUpdate(
    private val fragment: SelectConversationFragment
) : (FragmentSelectConversationBinding) -> Unit {
    override fun invoke(fragmentBinding: FragmentSelectConversationBinding) {
        val selectedItems = fragment.adapter.getSelectedItems()
        // With nothing selected, the button keeps whatever state and icon it already had.
        if (selectedItems.size > 0) {
            // Items reachable over Bluetooth: someone nearby with the same nickname, or a note
            val selectedDevices = selectedItems.count { item ->
                val isAround = fragment.viewModel.whosAroundData.value
                    ?.firstOrNull {
                        it.user.nickName == item.profile?.nickname
                    } != null
                isAround || item.isNote
            }
            fragmentBinding.buttonSendViaBt.apply {
                // Example: three selected, one nearby, gives a count of 1, so the button is
                // enabled with the send icon; a count of 0 disables it and shows the plain icon.
                isEnabled = selectedDevices > 0
                setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        if (selectedDevices > 0) R.drawable.ic_connected_send_bt else R.drawable.ic_connected_bt
                    )
                )
            }
        }
    }
}
