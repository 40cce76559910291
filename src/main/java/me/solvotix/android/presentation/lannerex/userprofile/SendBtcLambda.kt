/*
 * Wraps the popup manager's send-BTC handler as a no-argument function for menu item clicks.
 */
package me.solvotix.android.presentation.lannerex.userprofile

class SendBtcLambda constructor(
  private val contextMenuManager: UserProfileMenuManager.OnChatPopupContextMenuManager,
) : Function0<Unit> {

  override operator fun invoke() {
    contextMenuManager.onSendBtcClicked()
  }
}
