/*
 * Wires click handling for the two send buttons on the select-conversation screen. The Bluetooth
 * button gets a ClickDispatcher built from the fragment and this binding, and the XMPP button gets
 * a DispatchingClickListener built from the fragment alone.
 */
package app.messaging.conversations

import app.clicks.ClickDispatcher
import app.ui.listeners.DispatchingClickListener
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment

class SelectConversationButtonsBinder(
    private val fragment: SelectConversationFragment
) : (FragmentSelectConversationBinding) -> Unit {
    override fun invoke(fragmentBinding: FragmentSelectConversationBinding) {
        fragmentBinding.apply {
            // A view keeps one click listener, so running this again replaces both earlier
            // listeners.
            buttonSendViaBt.setOnClickListener(ClickDispatcher(fragment, fragmentBinding))
            buttonSendViaXmpp.setOnClickListener(DispatchingClickListener(fragment))
        }
    }
}
