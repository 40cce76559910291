/*
 * Creates a ShareMessagesViaBTUseCase from a ConversationRepo, a SendNewBtMessageUseCase, a
 * GetUTCTimestampUseCase and a ProfileRepository, all resolved from the Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ShareMessagesViaBTUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendNewBtMessageUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShareMessagesViaBtFactory : (Scope, DefinitionParameters) -> ShareMessagesViaBTUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShareMessagesViaBTUseCase {
        // snbmuc is resolved before the others but passed second; the remaining three are resolved
        // inline, so resolution order differs from argument order.
        val snbmuc = scope.get<SendNewBtMessageUseCase>()
        return ShareMessagesViaBTUseCase(
            scope.get<ConversationRepo>(),
            snbmuc,
            scope.get<GetUTCTimestampUseCase>(),
            scope.get<ProfileRepository>()
        )
    }
}
