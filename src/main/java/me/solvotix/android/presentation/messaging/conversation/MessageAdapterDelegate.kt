/*
 * Contract through which an adapter queries its host for selection, action mode and nickname, and
 * forwards message events. Message callbacks take the MessageWithLinksData itself, while selection
 * calls take only a list position.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.domain.model.MessageWithLinksData

interface MessageAdapterDelegate {

    fun isSelected(position: Int): Boolean

    fun getIsActionMode(): Boolean

    fun onLongMessageClick(message: MessageWithLinksData)

    fun onRepliedMessageClick(message: MessageWithLinksData)

    /**
     * Callers that omit forceTrue pass false.
     */
    fun toggleSelected(position: Int, forceTrue: Boolean = false)

    fun getNickname(): String

    fun onMessageMediaUpdated(message: MessageWithLinksData)

    fun onMessageRead(message: MessageWithLinksData, position: Int)

    fun onMessageResendBluetooth(message: MessageWithLinksData)

    fun showBottomSheetLinkMessageDialog(link: String)

    /**
     * Unlike the listener's showMenu, this takes no dismiss callback.
     */
    fun showMenu(
        holder: RecyclerView.ViewHolder,
        message: MessageWithLinksData,
        view: View,
        position: Int
    )
}
