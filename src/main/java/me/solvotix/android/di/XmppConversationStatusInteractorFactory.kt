/*
 * Builds an XmppConversationStatusInteractor around the OpenFireSessionManager that Koin resolves
 * from the scope passed in.
 */
package me.solvotix.android.di

import me.solvotix.android.data.xmpp.OpenFireSessionManager
import me.solvotix.android.domain.usecase.messaging.interactor.xmpp.XmppConversationStatusInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class XmppConversationStatusInteractorFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // Ignores the definition parameters and constructs a new interactor on every invoke, while
        // the session manager is whatever the scope returns.
        return XmppConversationStatusInteractor(
                openFireSessionManager = scope.get<OpenFireSessionManager>(null, null))
    }

    companion object {
        val instance: XmppConversationStatusInteractorFactory = XmppConversationStatusInteractorFactory()
    }
}
