/*
 * Fills the conversation toolbar when it is applied to a FragmentConversationGlobalBinding: status
 * bar insets, title and status texts, click handlers and the muted icon. Note conversations get a
 * fixed title and a hidden status group. Other conversations show the user name, or fall back to
 * the nickname formatted with app_nickname_format.
 */
package app.conversation

import android.view.View
import app.ui.listeners.MultiClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.databinding.FragmentConversationGlobalBinding
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment
import app.statusui.FragmentClickHandler

class ConversationToolbarBinder(
    private val fragment: ConversationFragment,
    private val userName: String,
    private val nickname: String,
    private val muted: Boolean
) : (FragmentConversationGlobalBinding) -> Unit {
    override operator fun invoke(binding: FragmentConversationGlobalBinding) {
        with(binding) {
            fragment.setupStatusbarInsets(this.toolbar)

            if (!fragment.isNote) {
                // Example: userName "Ann" puts "Ann" in the title and the formatted nickname in
                // the status; an empty userName moves the formatted nickname into the title and
                // blanks the status.
                if (userName.isNotEmpty()) {
                    this.textViewToolbarUserName.setText(userName)
                    this.textViewToolbarStatus.setText(
                        fragment.getString(
                            R.string.app_nickname_format,
                            nickname
                        )
                    )
                } else {
                    this.textViewToolbarUserName.setText(
                        fragment.getString(
                            R.string.app_nickname_format,
                            nickname
                        )
                    )
                    textViewToolbarStatus.setText("")
                }
                // The status click handler is set only for non-note conversations, since notes
                // hide the whole status group instead.
                this.textViewToolbarStatus.setOnClickListener(FragmentClickHandler(fragment))
            } else {
                statusGroup.visibility = View.GONE
                this.textViewToolbarUserName.setText(fragment.getString(R.string.conversation_note_self))
            }
            // The back button handler is set in both branches.
            buttonBack.setOnClickListener(MultiClickListener(fragment))

            // The muted flag passed in at construction picks between showing and removing the
            // muted icon.
            if (muted)
                imageViewMuted.visible()
            else
                imageViewMuted.gone()
        }
    }
}
