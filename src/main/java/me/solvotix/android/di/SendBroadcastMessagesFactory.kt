/*
 * Builds SendBroadcastMessagesUseCase from the broadcast message repository and the XMPP send use
 * case, both taken from the Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.BroadcastMessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.SendBroadcastMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendBroadcastMessagesFactory : Function2<Scope, DefinitionParameters, SendBroadcastMessagesUseCase> {
   /**
    * SendNewXmppMessageUseCase is passed in under the more general sendNewMessageUseCase name, so
    * using another sender means changing the type resolved here.
    */
   override fun invoke(_this: Scope, it: DefinitionParameters): SendBroadcastMessagesUseCase =
      SendBroadcastMessagesUseCase(
         broadcastMessageRepo = _this.get<BroadcastMessageRepo>(),
         sendNewMessageUseCase = _this.get<SendNewXmppMessageUseCase>(),
      )
}
