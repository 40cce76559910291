/*
 * Wraps the popup manager's map handler as a no-argument function for menu item clicks.
 */
package me.solvotix.android.presentation.lannerex.userprofile

class MapClickLambda constructor(
  private val contextMenuManager: UserProfileMenuManager.OnChatPopupContextMenuManager,
) : Function0<Unit> {

  override operator fun invoke() {
    contextMenuManager.onMapClicked()
  }
}
