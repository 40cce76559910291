/*
 * Fills one popup menu section with four items in a fixed order: location, message, support and
 * block. Each label comes from the manager's resources, and buildMenuItem builds each item. Every
 * item gets a click wrapper that forwards to the chat popup manager, so the menu holds no action
 * logic itself.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import me.solvotix.android.R

class SectionBuilderLambda constructor(
  private val menuManager: UserProfileMenuManager,
  private val blocked: Boolean,
  private val chatMenuManager: UserProfileMenuManager.OnChatPopupContextMenuManager,
) : Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {

  override operator fun invoke(receiver: MaterialPopupMenuBuilder.SectionHolder) {
    // The single text variable is reused for every label, so each getString call must come right
    // before the buildMenuItem call that uses its result.
    var text: String = menuManager.resources.getString(R.string.user_profile_lannerex_location)
    val mapItem = menuManager.buildMenuItem(text, R.color.white, R.drawable.ic_map_black,
        R.color.white, MapClickLambda(chatMenuManager))
    receiver.item(mapItem)
    text = menuManager.resources.getString(R.string.user_profile_message)
    val chatItem = menuManager.buildMenuItem(text, R.color.white, R.drawable.ic_chat_black,
        R.color.white, OpenChatLambda(chatMenuManager))
    receiver.item(chatItem)
    text = menuManager.resources.getString(R.string.user_profile_support)
    val supportItem = menuManager.buildMenuItem(text, R.color.white, R.drawable.ic_btc_black,
        R.color.white, SendBtcLambda(chatMenuManager))
    receiver.item(supportItem)
    // The block item is shown in red while the user is not blocked yet
    val blockColorId: Int = if (blocked)
    R.color.white
    else R.color.main_red
    // The blocked flag sets two things, the title (unblock or block) and the colour. The colour is
    // passed as both colour arguments of buildMenuItem.
    val blockTitleId: Int = if (blocked)
    R.string.profile_unblock
    else R.string.profile_block
    text = menuManager.resources.getString(blockTitleId)
    val blockItem = menuManager.buildMenuItem(text, blockColorId, R.drawable.ic_block, blockColorId, BlockedClickLambda(chatMenuManager))
    receiver.item(blockItem)
  }
}
