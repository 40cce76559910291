/*
 * Creates a GetOrCreateConversationUseCase for Koin, resolving its three constructor arguments
 * from the scope by the parameter types Kotlin infers, without reading any definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetOrCreateConversationUseCaseFactory : Function2<Scope, DefinitionParameters, GetOrCreateConversationUseCase> {
    override fun invoke(it: Scope, parameters: DefinitionParameters): GetOrCreateConversationUseCase {
        return GetOrCreateConversationUseCase(
            it.get(),
            it.get(),
            it.get()
        )
    }
}
