/*
 * Makes the binding's toolbar the host activity's support action bar, enables the fragment's
 * options menu and applies status bar insets to the toolbar.
 */
package app.messaging.conversations

import me.solvotix.android.databinding.FragmentConversationsBinding
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsFragment

class ConversationsToolbarSetup(
    private val fragment: ConversationsFragment
) : (FragmentConversationsBinding) -> Unit {
    override fun invoke(fragmentBinding: FragmentConversationsBinding) {
        (fragment.requireActivity() as HomeActivity).apply {
            setSupportActionBar(fragmentBinding.toolbar)
        }
        fragment.setHasOptionsMenu(true)
        fragment.setupStatusbarInsets(fragmentBinding.toolbar)
    }
}
