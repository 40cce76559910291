/*
 * Creates a DeleteConversationUseCase for Koin, resolving both constructor arguments from the
 * scope by their inferred parameter types and ignoring any definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.usecase.DeleteConversationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteConversationUseCaseFactory : Function2<Scope, DefinitionParameters, DeleteConversationUseCase> {
    override fun invoke(it: Scope, parameters: DefinitionParameters): DeleteConversationUseCase {
        return DeleteConversationUseCase(
            it.get(),
            it.get()
        )
    }
}
