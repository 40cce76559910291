/*
 * Wraps the popup manager's block handler as a no-argument function for menu item clicks.
 */
package me.solvotix.android.presentation.lannerex.userprofile

class BlockedClickLambda constructor(
  private val contextMenuManager: UserProfileMenuManager.OnChatPopupContextMenuManager,
) : Function0<Unit> {

  override operator fun invoke() {
    contextMenuManager.onBlockedClicked()
  }
}
