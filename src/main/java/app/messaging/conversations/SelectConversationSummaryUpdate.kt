/*
 * Refreshes the forward summary when the selection changes. It first passes true to
 * turnXmppIconBtn when any selected item is a note or the XMPP status live data is CONNECTED. With
 * a non-empty selection it then calls turnBluetoothIconBtn and writes a plural message-count line
 * from the fragment's args. It also writes a recipient line naming up to two formatted nicknames
 * plus a remainder count, and shows the destination container. With an empty selection it only
 * hides that container.
 */
package app.messaging.conversations

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment

class SelectConversationSummaryUpdate(
    private val fragment: SelectConversationFragment
) : (FragmentSelectConversationBinding) -> Unit {
    override fun invoke(fragmentBinding: FragmentSelectConversationBinding) {
        val selectedItems = fragment.adapter.getSelectedItems()
        // This runs before the emptiness check, so the XMPP flag is updated even when nothing is
        // selected.
        fragment.turnXmppIconBtn(
            fragment.adapter.getSelectedItems().count { it.isNote } != 0
                    || fragment.viewModel.xmppConversationStatusLiveData.value ==
                    ConversationStatus.CONNECTED
        )
        fragmentBinding.apply {
            if (selectedItems.size > 0) {
                fragment.turnBluetoothIconBtn()
                // Null messages in the args count as 0, which still picks a plural form for the
                // template.
                val messagesCount = fragment.args.messages?.size ?: 0
                textViewWhat.setText(
                    fragment.resources.getQuantityString(
                        R.plurals.forwarded_messages_template,
                        messagesCount,
                        messagesCount
                    )
                )
                textViewWhom.text =
                    when {
                        selectedItems.size == 1 -> fragment.getString(
                            R.string.app_nickname_format,
                            selectedItems.first().profile?.nickname
                        )

                        // Names follow the order getSelectedItems returns, so the first two
                        // entries in that list are the ones shown.
                        selectedItems.size == 2 -> {
                            val selectedUserName1 = fragment.getString(
                                R.string.app_nickname_format,
                                selectedItems[0].profile?.nickname
                            )
                            val selectedUserName2 = fragment.getString(
                                R.string.app_nickname_format,
                                selectedItems[1].profile?.nickname
                            )
                            "$selectedUserName1, $selectedUserName2"
                        }

                        // Example: five selected gives the first two formatted names followed by
                        // ", + 3", since 5 - 2 = 3.
                        selectedItems.size > 2 -> {
                            val selectedUserName1 = fragment.getString(
                                R.string.app_nickname_format,
                                selectedItems[0].profile?.nickname
                            )
                            val selectedUserName2 = fragment.getString(
                                R.string.app_nickname_format,
                                selectedItems[1].profile?.nickname
                            )
                            "$selectedUserName1, $selectedUserName2, + ${selectedItems.size - 2}"
                        }

                        else -> ""
                    }
                destinationContainer.visible()
            } else {
                destinationContainer.gone()
            }
        }
    }
}
