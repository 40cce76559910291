/*
 * Host-side callbacks for message rows: selection, reply, copy, delete, forward, share, resend and
 * read actions, plus the search-mode query. Several methods match MessageAdapterDelegate's
 * signatures exactly, so a delegate implementation can pass those calls straight through.
 */
package me.solvotix.android.presentation.messaging.conversation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.domain.model.MessageWithLinksData

interface OnMessageInteractionListener {

    fun onMessageSelect(forceTrue: Boolean)

    fun isSearchMode(): Boolean

    fun onMessageReply(message: MessageWithLinksData)

    fun onRepliedMessageClick(message: MessageWithLinksData)

    fun onMessageCopy(message: MessageWithLinksData)

    fun onMessageDelete(message: MessageWithLinksData)

    fun onMessageForward(message: MessageWithLinksData)

    fun onMessageShare(message: MessageWithLinksData)

    fun onMessageResend(message: MessageWithLinksData)

    fun onMessageReadAction(message: MessageWithLinksData)

    fun onSolvotixChangedClick()

    fun onMessageMediaUpdated(message: MessageWithLinksData)

    fun onMessageResendBluetooth(message: MessageWithLinksData)

    fun onMessageRead(message: MessageWithLinksData, position: Int)

    fun onLongMessageClick(message: MessageWithLinksData)

    /**
     * Adds an onDismiss callback that the delegate's showMenu lacks.
     */
    fun showMenu(holder: RecyclerView.ViewHolder, message: MessageWithLinksData, view: View, position: Int, onDismiss: () -> Unit)
}
