/*
 * Creates a ForwardMessagesViaBTUseCase for Koin by resolving its three constructor arguments from
 * the scope, each by the parameter type Kotlin infers; caller-supplied parameters go unused.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.usecase.ForwardMessagesViaBTUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForwardMessagesViaBtUseCaseFactory : Function2<Scope, DefinitionParameters, ForwardMessagesViaBTUseCase> {
    override fun invoke(it: Scope, parameters: DefinitionParameters): ForwardMessagesViaBTUseCase {
        return ForwardMessagesViaBTUseCase(
            it.get(),
            it.get(),
            it.get()
        )
    }
}
