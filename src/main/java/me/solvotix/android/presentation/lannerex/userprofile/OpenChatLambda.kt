/*
 * Wraps the popup manager's open-chat handler as a no-argument function for menu item clicks.
 */
package me.solvotix.android.presentation.lannerex.userprofile

class OpenChatLambda constructor(
  private val contextMenuManager: UserProfileMenuManager.OnChatPopupContextMenuManager,
) : Function0<Unit> {

  override operator fun invoke() {
    contextMenuManager.onOpenChatClicked()
  }
}
