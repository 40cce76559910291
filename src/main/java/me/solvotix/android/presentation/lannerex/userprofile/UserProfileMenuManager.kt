/*
 * Builds and immediately shows a popup menu anchored to a view, with four actions: open chat,
 * block, map and send bitcoin. Each action forwards to one method of
 * OnChatPopupContextMenuManager. The blocked flag only swaps the chat and block icons; labels and
 * order stay the same. Width and offsets come from dimension resources, and the menu drops toward
 * the end side. The shown menu is returned, so the caller can keep or dismiss it.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.popupMenu
import app.lannerex.MenuItemInitializer
import me.solvotix.android.R

class UserProfileMenuManager(
        val context: Context,
        val resources: Resources
) {

    fun showMenuPopup(anchorView: View, blocked: Boolean, listener: OnChatPopupContextMenuManager): MaterialPopupMenu {
        return popupMenu {
            // getDimension returns pixels as a float, and toInt truncates any fraction.
            fixedContentWidthInPx = resources.getDimension(R.dimen.chat_popup_width).toInt()
            dropDownHorizontalOffset = resources.getDimension(R.dimen.chat_popup_item_offset_x).toInt()
            dropDownVerticalOffset = resources.getDimension(R.dimen.chat_popup_item_offset_y).toInt()
            dropdownGravity = Gravity.END
            section {
                item {
                    labelRes = R.string.profile_miniprofile_open_chat_button_title
                    // A blocked user gets the banned chat icon and the unblock icon below; an
                    // unblocked user gets the normal ones.
                    icon = if(blocked) R.drawable.ic_banned_user_chat_new else R.drawable.ic_chat_new
                    callback = { listener.onOpenChatClicked() }
                }
                item {
                    labelRes = R.string.profile_miniprofile_block_menu_button_title
                    icon = if (blocked) R.drawable.ic_unblocked else R.drawable.ic_blocked
                    callback =  { listener.onBlockedClicked() }
                }
                item {
                    labelRes = R.string.solvotix_map
                    icon = R.drawable.ic_map_profile
                    callback =  { listener.onMapClicked() }
                }
                item {
                    labelRes = R.string.user_menu_item_send_bitcoin
                    icon = R.drawable.ic_user_menu_send_bitcoin
                    callback =  { listener.onSendBtcClicked() }
                }
            }
        }.apply { show(context, anchorView) }
    }

    /** Builds one white-on-dark item (label and icon tinted with the given colours). */
    fun buildMenuItem(label: String, labelColor: Int, icon: Int, iconColor: Int, callback: () -> Unit) =
        MenuItemInitializer(label, this, labelColor, icon, callback, iconColor)

    val customViewCallback: (View) -> Unit = { }

    /**
     * Implemented by the caller. The menu calls exactly one of these methods per tapped item, with
     * no arguments.
     */
    interface OnChatPopupContextMenuManager {
        fun onOpenChatClicked()
        fun onBlockedClicked()
        fun onMapClicked()
        fun onSendBtcClicked()
    }
}
