/*
 * Wraps a definition's parameters in a lambda that, on each call, returns new parameters holding
 * only the first one. The wrapped parameters therefore need at least one value.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal class ScopeParametersFactory(private val parameters: DefinitionParameters) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters {
        return parametersOf(parameters.get<Any?>(0))
    }
}
