/*
 * Creates a MuteConversationUseCase for Koin from one dependency resolved out of the scope by its
 * inferred type, ignoring any definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.usecase.MuteConversationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MuteConversationUseCaseFactory : Function2<Scope, DefinitionParameters, MuteConversationUseCase> {
    override fun invoke(it: Scope, parameters: DefinitionParameters): MuteConversationUseCase {
        return MuteConversationUseCase(
            it.get(),
        )
    }
}
