/*
 * Shows a per-message popup menu beside a chat bubble and keeps it in currentMenu, so opening
 * another one first dismisses the previous menu. Outgoing messages get an end-aligned menu shifted
 * back across the bubble; incoming ones get a start-aligned menu shifted forward. The items come
 * from ChatPopupMenuSectionBuilder, which is given this manager and the listener.
 */
package me.solvotix.android.presentation.messaging.conversation.popup

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.github.zawadz88.materialpopupmenu.popupMenu
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.toPx
import me.solvotix.android.domain.model.MessageWithLinksData

class ChatPopupMenuManager(val context: Context, val resources: Resources) {

    interface OnChatMenuItemClickListener {
        fun onReplyClicked(message: MessageWithLinksData)
        fun onForwardClicked(message: MessageWithLinksData)
        fun onCopyClicked(message: MessageWithLinksData)
        fun onShareClicked(message: MessageWithLinksData)
        fun onDeleteClicked(message: MessageWithLinksData)
        fun onResendXmppClicked(message: MessageWithLinksData)
        fun onResendBtClicked(message: MessageWithLinksData)

    }

    private var currentMenu: MaterialPopupMenu? = null

    fun showMenuPopup(anchorView: View,
                      messageItem: MessageWithLinksData,
                      isSelectionActive: Boolean,
                      listener: OnChatMenuItemClickListener): MaterialPopupMenu {
        val displayMetrics = resources.displayMetrics
        // Only one menu from this manager is open at a time; a previous one is dismissed before
        // the new one is built.
        currentMenu?.dismiss()
        currentMenu = null

        currentMenu = popupMenu {
            fixedContentWidthInPx = resources.getDimension(R.dimen.chat_popup_width).toInt()
            // Example for an outgoing message, screen 1080 px wide, bubble 800 px: 800 > 540 gives
            // extra 80, then 800 > 1080/1.45 (about 745) replaces it with 800/6.5 = 123, so the
            // offset is -800 + 8.toPx() + 123.toPx().
            val xOffset = if (!messageItem.message.incoming) {
                var extra = if ((displayMetrics.widthPixels / 2) < anchorView.width) {
                    anchorView.width / 10
                } else 0
                extra = if ((displayMetrics.widthPixels / 1.45) < anchorView.width) {
                    (anchorView.width / 6.5).toInt()
                } else extra
                (-anchorView.width)
                        .plus(8.toPx())
                        .plus(extra.toPx())

            } else {
                // Example for an incoming message: bubble 600 px on a 1080 px screen exceeds 540,
                // so extra is 92 and the offset is 600 - 8.toPx() - 92.toPx().
                val extra = if ((displayMetrics.widthPixels / 2) < anchorView.width) {
                    (anchorView.width / 6.5).toInt()
                } else 0
                anchorView.width
                        .minus(8.toPx())
                        .minus(extra.toPx())
            }
            dropDownHorizontalOffset = xOffset
            dropDownVerticalOffset = anchorView.height / 2
            dropdownGravity = if (!messageItem.message.incoming) Gravity.END else Gravity.START
            section(
                    ChatPopupMenuSectionBuilder(
                            messageItem, isSelectionActive, this@ChatPopupMenuManager, listener))
        }
        currentMenu?.show(context, anchorView)
        // currentMenu was assigned just above, so the non-null assertion holds here.
        return currentMenu!!
    }

    /**
     * Internal, so other classes in the module, such as the section builder that receives this
     * manager, can call it.
     */
    internal fun buildMenuItem(title: String,
                               iconRes: Int,
                               onClick: () -> Unit): MaterialPopupMenuBuilder.ItemHolder.() -> Unit = {
        label = title
        icon = iconRes
        viewBoundCallback = customViewCallback()
        callback = onClick
    }

    private fun customViewCallback(): (View) -> Unit = { }
}
