/*
 * Builds and immediately shows a single-section dropdown menu of actions for a chat's profile,
 * anchored to a view and aligned to its end edge. Search is always offered. The profile, BTC, mute
 * and block items appear only when the profile is not the user's own, and the profile and BTC
 * items also need both addresses present. Each item comes from buildMenuItem, which turns a label,
 * colors, icon and click lambda into an item-holder block. Each click is routed to one method of
 * the listener passed in, and the manager keeps no reference to the menu it shows.
 */
package me.solvotix.android.presentation.messaging.conversation.popup

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import com.github.zawadz88.materialpopupmenu.popupMenu
import me.solvotix.android.R
import me.solvotix.android.data.database.entity.ProxProfile

class ChatPopupContextMenuManager(
        val context: Context, val resources: Resources) {

    /**
     * Receives the clicks from this menu, one method per item, none of which takes arguments.
     */
    interface OnChatPopupContextMenuManager {
        fun onSearchClicked()
        fun onOpenProfileClicked()
        fun onSendBtcClicked()
        fun onMuteClicked()
        fun onBlockedClicked()
    }

    /**
     * Shows the menu before returning it, so the caller gets an already visible menu and must
     * dismiss it itself if needed.
     */
    fun showMenuPopup(profile: ProxProfile,
                      anchorView: View,
                      listener: OnChatPopupContextMenuManager,
                      is_muted: Boolean,
                      isBlocked: Boolean,
                      isOwnProfile: Boolean): MaterialPopupMenu {

        val popupMenu = popupMenu {
            fixedContentWidthInPx = resources.getDimension(R.dimen.chat_popup_width_context).toInt()
            dropDownHorizontalOffset = resources.getDimension(R.dimen.chat_popup_item_offset_x).toInt()
            dropDownVerticalOffset = resources.getDimension(R.dimen.chat_popup_item_offset_y).toInt()
            dropdownGravity = Gravity.END
            section {
                // Both addresses must be non-null; if either is null, the open-profile and
                // send-BTC items are both left out.
                val btcEnabled = (profile.btcAddress != null && profile.selletixAddress != null)
                item(buildMenuItem(
                        resources.getString(R.string.chat_search),
                        R.color.white,
                        R.drawable.ic_menu_search,
                        R.color.white,
                        { listener.onSearchClicked() }))
                if (!isOwnProfile) {
                    if (btcEnabled) {
                        item(buildMenuItem(
                                resources.getString(R.string.chat_user_darxx_template,
                                        profile.nickname),
                                R.color.white,
                                R.drawable.ic_menu_solvotix,
                                R.color.white,
                                { listener.onOpenProfileClicked() }))
                        item(buildMenuItem(
                                resources.getString(R.string.chat_send_btc),
                                R.color.white,
                                R.drawable.ic_menu_btc,
                                R.color.white,
                                { listener.onSendBtcClicked() }))
                    }
                    // The label and icon follow the current state: when is_muted is true the
                    // unmute string and icon are used, otherwise the mute ones, and the nickname
                    // is passed as a format argument in both cases.
                    item(buildMenuItem(
                            resources.getString(
                                    if (is_muted) R.string.chat_unmute
                                    else R.string.chat_mute,
                                    profile.nickname),
                            R.color.white,
                            if (is_muted) R.drawable.ic_menu_unmute
                            else R.drawable.ic_menu_mute,
                            R.color.white,
                            { listener.onMuteClicked() }))
                    // When the profile is not blocked, the block label and icon are tinted
                    // main_red; when it is blocked, the unblock label and icon are white.
                    item(buildMenuItem(
                            resources.getString(
                                    if (!isBlocked) R.string.profile_block
                                    else R.string.profile_unblock),
                            if (!isBlocked) R.color.main_red
                            else R.color.white,
                            R.drawable.ic_block,
                            if (!isBlocked) R.color.main_red
                            else R.color.white,
                            { listener.onBlockedClicked() }))
                }
            }
        }
        popupMenu.show(context, anchorView)
        return popupMenu
    }

    /**
     * Returns a receiver lambda for the library's item holder; the color resources are resolved to
     * actual colors through the context each time an item block runs.
     */
    private fun buildMenuItem(title: String,
                              labelColorRes: Int,
                              iconRes: Int,
                              iconColorRes: Int,
                              onClick: () -> Unit): MaterialPopupMenuBuilder.ItemHolder.() -> Unit = {
        label = title
        labelColor = ContextCompat.getColor(context, labelColorRes)
        icon = iconRes
        iconColor = ContextCompat.getColor(context, iconColorRes)
        viewBoundCallback = customViewCallback()
        callback = onClick
    }

    /**
     * The returned callback ignores the view it receives.
     */
    private fun customViewCallback(): (View) -> Unit = { }
}
