/*
 * Refreshes the destination summary from the adapter's selected conversations. With a selection,
 * it updates the XMPP and Bluetooth buttons through the fragment, shows the shared text and a
 * recipient line, and reveals the destination container. An empty selection hides the container.
 */
package app.messaging.conversations

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment

class SelectionUiUpdater(private val fragment: ShareTextConversationFragment) : (FragmentSelectConversationBinding) -> Unit {

    override fun invoke(binding: FragmentSelectConversationBinding) {
        val adapter = fragment.adapter
        val selectedUsers = adapter.getSelectedItems()

        if (selectedUsers.isNotEmpty()) {
            val notesCount = fragment.adapter.getSelectedItems().count { it.isNote }
            // XMPP is turned on when any note is selected or the view model's XMPP status is
            // CONNECTED. A null status counts as not connected.
            fragment.turnXmppIconBtn(notesCount != 0 || fragment.viewModel.xmppConversationStatusLiveData.value == ConversationStatus.CONNECTED)
            fragment.turnBluetoothIconBtn()

            binding.textViewWhat.text = fragment.args.sharedText

            // Up to two nicknames are shown, each through the nickname format string, and the rest
            // become a count. For example, five selections give the first two names followed by ",
            // + 3".
            val whom = when {
                selectedUsers.size == 1 -> fragment.getString(R.string.app_nickname_format, selectedUsers.first().profile?.nickname)
                selectedUsers.size == 2 -> {
                    fragment.getString(R.string.app_nickname_format, selectedUsers[0].profile?.nickname) +
                            ", " +
                            fragment.getString(R.string.app_nickname_format, selectedUsers[1].profile?.nickname)
                }

                selectedUsers.size > 2 -> {
                    fragment.getString(R.string.app_nickname_format, selectedUsers[0].profile?.nickname) +
                            ", " +
                            fragment.getString(R.string.app_nickname_format, selectedUsers[1].profile?.nickname) +
                            ", + " +
                            (selectedUsers.size - 2).toString()
                }

                else -> ""
            }

            binding.textViewWhom.text = whom
            binding.destinationContainer.visible()
        } else {
            binding.destinationContainer.gone()
        }
    }
}
