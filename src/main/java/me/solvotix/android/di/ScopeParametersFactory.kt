package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

// Forwards the first parameter of the enclosing definition as new definition parameters
internal class FirstParameterProvider(private val parameters: DefinitionParameters) : () -> DefinitionParameters {
    /**
     * Forwards only the first parameter, which may be null, and drops the rest. The enclosing
     * definition must receive at least one parameter.
     */
    override fun invoke(): DefinitionParameters {
        return parametersOf(parameters.get<Any?>(0))
    }
}
