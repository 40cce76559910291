/*
 * Wires a ShareTextViewModel from seven collaborators resolved in the Koin scope. They are
 * conversation listing, Bluetooth and XMPP message-sharing use cases, the WhosAroundInteractor,
 * the XMPP conversation status interactor, conversation get-or-create, and profile access.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.ConversationsListInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.xmpp.XmppConversationStatusInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ShareMessagesViaBTUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ShareMessagesViaXmppUseCase
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ShareTextViewModelFactory : Function2<Scope, DefinitionParameters, ShareTextViewModel> {

    /**
     * A new view model is built on every call. Parameters passed at injection time are ignored, so
     * no per-screen arguments reach it through this factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShareTextViewModel {
        // Arguments are positional and must follow the ShareTextViewModel constructor order.
        return ShareTextViewModel(
            scope.get<ConversationsListInteractor>(),
            scope.get<ShareMessagesViaBTUseCase>(),
            scope.get<ShareMessagesViaXmppUseCase>(),
            scope.get<WhosAroundInteractor>(),
            scope.get<XmppConversationStatusInteractor>(),
            scope.get<GetOrCreateConversationUseCase>(),
            scope.get<ProfileInteractor>()
        )
    }

    companion object {
        val instance = ShareTextViewModelFactory()
    }
}
