/*
 * Attaches the send buttons' click listeners: a ClickDispatcher built from the fragment and this
 * binding for Bluetooth, and a MultiClickListener for XMPP.
 */
package app.messaging.conversations

import app.clicks.ClickDispatcher
import app.ui.listeners.MultiClickListener
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment

class ButtonClickBinder(private val fragment: ShareTextConversationFragment) : (FragmentSelectConversationBinding) -> Unit {

    override fun invoke(binding: FragmentSelectConversationBinding) {
        binding.buttonSendViaBt.setOnClickListener(ClickDispatcher(fragment, binding))
        binding.buttonSendViaXmpp.setOnClickListener(MultiClickListener(fragment))
    }
}
