/*
 * Builds a ConversationProfileInteractor for Koin from the caller's first definition parameter
 * plus one dependency resolved from the scope by its inferred type.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.interactor.ConversationProfileInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConversationProfileInteractorFactory : Function2<Scope, DefinitionParameters, ConversationProfileInteractor> {
    override fun invoke(it: Scope, parameters: DefinitionParameters): ConversationProfileInteractor {
        // The caller must pass at least one parameter when requesting this definition, because
        // index 0 is read directly.
        return ConversationProfileInteractor(
            parameters.get(0),
            it.get()
        )
    }
}
