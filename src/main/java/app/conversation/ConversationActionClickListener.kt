/*
 * Turns a click into one conversation-screen action chosen by the fixed actionId. It reads and
 * changes state through the shared ConversationRecyclerManager: the fragment's views, the
 * emojiKeyboardVisible flag, the adapter selection and the viewModel.
 */
package app.conversation

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import br.com.evdalor.emojilibrary.view.EmojiEditText
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.copyToClipboard
import me.solvotix.android.base.ui.ext.setDrawableWithAnimation
import me.solvotix.android.base.util.notBlankOrNull
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import me.solvotix.android.presentation.messaging.conversation.MessageListItem

/**
 * Click handler of the conversation screen: 0 leaves the action mode, 1 toggles the emoji keyboard,
 * 2 sends the typed message, any other value copies the selected messages to the clipboard.
 */
class ConversationActionClickListener(
    private val recyclerManager: ConversationRecyclerManager,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(recyclerManager) {
            when (actionId) {
                0 -> {
                    exitActionMode()
                }
                // The clicked view must be an ImageView here because both sub-branches cast it to
                // swap the icon. emojiKeyboardVisible decides which way the toggle goes.
                1 -> {
                    if (!emojiKeyboardVisible) {
                        // The emoji panel is made visible only if it is GONE, so an INVISIBLE
                        // panel stays as it is.
                        if (fragment.view!!.findViewById<RelativeLayout>(R.id.emoji_keyboard).visibility == View.GONE) {
                            fragment.view!!.findViewById<RelativeLayout>(R.id.emoji_keyboard).visibility =
                                View.VISIBLE
                        }
                        emojiKeyboardVisible = true
                        // The soft keyboard is hidden first, and then focus is requested so the
                        // input stays focused while the emoji panel is shown.
                        fragment.view!!.findViewById<EmojiEditText>(R.id.messageInput).hideSoftKeyboard()
                        fragment.view!!.findViewById<EmojiEditText>(R.id.messageInput).requestFocus()
                        (view as ImageView).setDrawableWithAnimation(R.drawable.ic_keyboard_standart)
                    } else {
                        // Only the flag, the soft keyboard and the icon change here; the emoji
                        // panel keeps its current visibility.
                        emojiKeyboardVisible = false
                        fragment.view!!.findViewById<EmojiEditText>(R.id.messageInput).showSoftKeyboard()
                        (view as ImageView).setDrawableWithAnimation(R.drawable.ic_keyboard_emoji)
                    }
                }
                2 -> {
                    // Nothing is cleared or sent unless notBlankOrNull returns non-null. The input
                    // is cleared before the send, but the captured text is what gets sent.
                    fragment.view!!.findViewById<EmojiEditText>(R.id.messageInput).text?.toString()
                        ?.notBlankOrNull()?.let {
                            fragment.view!!.findViewById<EmojiEditText>(R.id.messageInput).setText(
                                null
                            )
                            viewModel.sendNewMessage(it, ConversationType.XMPP)
                        }
                }
                else -> {
                    // Every selected item is cast to BaseMessageItem, and null texts become empty
                    // lines: for example, texts "a", null and "b" give "a\n\nb".
                    val text = adapter?.selectedItems?.joinToString(separator = "\n") {
                        (it as MessageListItem.BaseMessageItem).message.message.text.orEmpty()
                    }
                    // text is null only when adapter or selectedItems is null; an empty selection
                    // yields an empty string, which is still copied.
                    if (text != null) {
                        fragment.requireContext().copyToClipboard(text, "Copied message")
                    }
                    // Action mode ends whether or not anything was copied.
                    exitActionMode()
                }
            }
        }
    }
}
