/*
 * Exposes the XMPP session's connection state as a ConversationStatus stream, mapping each known
 * state to the status of the same name.
 */
package me.solvotix.android.domain.usecase.messaging.interactor.xmpp

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.data.xmpp.OpenFireSessionHolder.ConnectionState
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import me.solvotix.android.domain.usecase.messaging.interactor.ConversationStatusInteractor

class XmppConversationStatusInteractor(
    openFireSessionManager: OpenFireSessionManager

) : ConversationStatusInteractor() {

    override val conversationStatusLiveData: LiveData<ConversationStatus> =
        Transformations.map(openFireSessionManager.connectionStateLiveData) { state ->
            when (state) {
                ConnectionState.DISCONNECTED -> ConversationStatus.DISCONNECTED
                ConnectionState.CONNECTING -> ConversationStatus.CONNECTING
                ConnectionState.CONNECTED -> ConversationStatus.CONNECTED
                else -> ConversationStatus.DISCONNECTED
            }
        }


}
