/*
 * Callbacks that each receive a link string to open, copy, share or show.
 */
package me.solvotix.android.presentation.messaging.conversation

interface OnLinkInteractionListener {

    fun onLinkOpenInBrowser(link: String)

    fun onLinkCopy(link: String)

    fun onLinkShare(link: String)

    fun showBottomSheetLinkMessageDialog(link: String)
}
